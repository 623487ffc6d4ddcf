/*
 * Converts ISUMDetailsEntity to and from a JSON object with a required StartStopMoveDetails member
 * and an optional isVerificationReqd boolean. fromJson tracks only the boolean in its bitmask,
 * because the nested details object has no default and must be present. The mask then chooses
 * between the plain constructor and a cached reflective defaults constructor. toJson writes both
 * keys every time.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMDetailsEntity.StartStopMoveDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ISUMDetailsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISUMDetailsEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("StartStopMoveDetails",
      "isVerificationReqd")

  private val startStopMoveDetailsAdapter: JsonAdapter<StartStopMoveDetails> =
      moshi.adapter(StartStopMoveDetails::class.java, emptySet(), "startStopMoveDetails")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isVerificationRequired")

  @Volatile
  private var constructorRef: Constructor<ISUMDetailsEntity>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ISUMDetailsEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ISUMDetailsEntity {
    var startStopMoveDetails: StartStopMoveDetails? = null
    // The false is only a placeholder: if the key is absent, bit 1 stays set and the defaults
    // constructor supplies the real default instead of this value.
    var isVerificationRequired: Boolean? = false
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws unexpectedNull here, while absence is caught later by
          // missingProperty. No mask bit is cleared, since this property has no default.
          startStopMoveDetails = startStopMoveDetailsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("startStopMoveDetails", "StartStopMoveDetails", reader)
        }
        1 -> {
          isVerificationRequired = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isVerificationRequired", "isVerificationReqd", reader)
          mask = mask and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()

    // Compares against ~2, which keeps bit 0 set because bit 0 is never cleared. Example: an
    // object with both StartStopMoveDetails and isVerificationReqd leaves mask at -3 and takes the
    // direct path; omitting isVerificationReqd leaves -1 and goes reflective.
    if (mask == (1 shl 1).inv()) {
      // All parameters default value are present: invoke the constructor directly.
      return ISUMDetailsEntity(
          startStopMoveDetails = startStopMoveDetails ?: throw Util.missingProperty(
              "startStopMoveDetails", "StartStopMoveDetails", reader),
          isVerificationRequired = isVerificationRequired as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ISUMDetailsEntity> = this.constructorRef ?:
          ISUMDetailsEntity::class.java.getDeclaredConstructor(StartStopMoveDetails::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Both branches check startStopMoveDetails, so a missing details object fails the same way
      // whichever constructor is chosen.
      return localConstructor.newInstance(startStopMoveDetails ?: throw Util.missingProperty("startStopMoveDetails", "StartStopMoveDetails", reader),
          isVerificationRequired, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ISUMDetailsEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("StartStopMoveDetails")
    startStopMoveDetailsAdapter.toJson(writer, value.startStopMoveDetails)
    writer.name("isVerificationReqd")
    booleanAdapter.toJson(writer, value.isVerificationRequired)
    writer.endObject()
  }
}
