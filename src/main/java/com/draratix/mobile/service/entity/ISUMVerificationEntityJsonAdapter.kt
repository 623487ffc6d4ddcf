/*
 * Converts between ISUMVerificationEntity and JSON. It delegates the nested details object, the
 * six flags and the service list to adapters that it gets from Moshi once, at construction.
 * fromJson rejects an explicit null for any key. It tracks which defaulted keys were read in
 * mask0, and after the object ends it throws if the required details key never appeared. It then
 * calls the plain constructor when every defaulted key was present, and otherwise the cached
 * reflective defaults constructor. toJson writes all eight keys in options order.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMDetailsEntity.ServiceLists
import com.draratix.mobile.service.entity.ISUMDetailsEntity.StartStopMoveDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class ISUMVerificationEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISUMVerificationEntity>() {
  /**
   * The index of each name is its selectName result and also its bit number in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("StartStopMoveServiceDetails",
      "AppointmentExists", "AppointmentRequired", "CanStop", "IspartialStop", "StopExists",
      "RCDCapable", "ServiceLists")

  private val startStopMoveDetailsAdapter: JsonAdapter<StartStopMoveDetails> =
      moshi.adapter(StartStopMoveDetails::class.java, emptySet(), "startStopMoveDetails")

  /**
   * This single adapter serves all six flag keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "appointmentExists")

  private val serviceListsAdapter: JsonAdapter<List<ServiceLists>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceLists::class.java),
          emptySet(), "serviceLists")

  @Volatile
  private var constructorRef: Constructor<ISUMVerificationEntity>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ISUMVerificationEntity").append(')') }

  override fun fromJson(reader: JsonReader): ISUMVerificationEntity {
    var startStopMoveDetails: StartStopMoveDetails? = null
    // These false values are only placeholders. The direct path runs only when every flag was
    // read, and the defaults constructor ignores the argument for any flag whose bit is still set.
    var appointmentExists: Boolean? = false
    var appointmentRequired: Boolean? = false
    var isStoppable: Boolean? = false
    var isPartialStop: Boolean? = false
    var isExistingStop: Boolean? = false
    var isRemoteCapable: Boolean? = false
    var serviceLists: List<ServiceLists>? = null
    // Bit 0 belongs to startStopMoveDetails. Because that parameter has no default it is never
    // cleared, and the all-present value keeps it set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for this key throws here. An absent key is detected only later,
          // through missingProperty.
          startStopMoveDetails = startStopMoveDetailsAdapter.fromJson(reader) ?:
              throw unexpectedNull("startStopMoveDetails", "StartStopMoveServiceDetails", reader)
        }
        1 -> {
          appointmentExists = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("appointmentExists", "AppointmentExists", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          appointmentRequired = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("appointmentRequired", "AppointmentRequired", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isStoppable = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("isStoppable", "CanStop", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isPartialStop = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("isPartialStop", "IspartialStop", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isExistingStop = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("isExistingStop", "StopExists", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isRemoteCapable = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("isRemoteCapable", "RCDCapable", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // A null list is rejected as well, so serviceLists is null after the loop only if the
          // key was absent.
          serviceLists = serviceListsAdapter.fromJson(reader) ?: throw
              unexpectedNull("serviceLists", "ServiceLists", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff01 means bits 1 through 7 were cleared while bit 0 stays set. If only
    // StartStopMoveServiceDetails and CanStop were present, mask0 is 0xfffffff7, and the defaults
    // constructor supplies false for the five other flags and an empty list for serviceLists.
    return if (mask0 == 0xffffff01.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ISUMVerificationEntity(
        startStopMoveDetails = startStopMoveDetails ?: throw missingProperty("startStopMoveDetails",
            "StartStopMoveServiceDetails", reader),
        appointmentExists = appointmentExists as Boolean,
        appointmentRequired = appointmentRequired as Boolean,
        isStoppable = isStoppable as Boolean,
        isPartialStop = isPartialStop as Boolean,
        isExistingStop = isExistingStop as Boolean,
        isRemoteCapable = isRemoteCapable as Boolean,
        serviceLists = serviceLists as List<ServiceLists>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ISUMVerificationEntity> = this.constructorRef ?:
          ISUMVerificationEntity::class.java.getDeclaredConstructor(StartStopMoveDetails::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The required-field check repeats in this branch because either branch can run without the
      // key. It runs after endObject, so the whole object has already been consumed when it
      // throws. The mask and a null marker follow the eight values.
      localConstructor.newInstance(
          startStopMoveDetails ?: throw missingProperty("startStopMoveDetails",
              "StartStopMoveServiceDetails", reader),
          appointmentExists,
          appointmentRequired,
          isStoppable,
          isPartialStop,
          isExistingStop,
          isRemoteCapable,
          serviceLists,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, _value: ISUMVerificationEntity?) {
    // Only the nested, flag and list values go through their adapters; a null root value throws
    // here instead.
    if (_value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("StartStopMoveServiceDetails")
    startStopMoveDetailsAdapter.toJson(writer, _value.startStopMoveDetails)
    writer.name("AppointmentExists")
    booleanAdapter.toJson(writer, _value.appointmentExists)
    writer.name("AppointmentRequired")
    booleanAdapter.toJson(writer, _value.appointmentRequired)
    writer.name("CanStop")
    booleanAdapter.toJson(writer, _value.isStoppable)
    writer.name("IspartialStop")
    booleanAdapter.toJson(writer, _value.isPartialStop)
    writer.name("StopExists")
    booleanAdapter.toJson(writer, _value.isExistingStop)
    writer.name("RCDCapable")
    booleanAdapter.toJson(writer, _value.isRemoteCapable)
    writer.name("ServiceLists")
    serviceListsAdapter.toJson(writer, _value.serviceLists)
    writer.endObject()
  }
}
