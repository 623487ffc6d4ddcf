/*
 * Converts ISUMDetailsEntity.ServiceLists to and from a JSON object with thirteen members.
 * fromJson collects each known key into a local variable and skips unknown keys. After the object
 * closes, it builds ServiceLists in a single direct constructor call; no bitmask or reflective
 * constructor is used, so no property default is applied here. The eight boolean and string
 * members are required, while five untyped members may be null or absent. toJson writes all
 * thirteen keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMDetailsEntity.ServiceLists
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISUMDetailsEntity_ServiceListsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceLists>() {
  /**
   * A name's position in this list is the number selectName returns; the numbered branches in
   * fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Stop",
      "ServiceAgreementID", "Type", "SAType", "SAStatus", "SAEndDate", "ServicePointID",
      "Location", "AppointmentEnd", "AppointmentStart", "ErrorMessage", "HasError",
      "ConfirmationMessage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "stop")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceAgreementID")

  /**
   * Holds values whose JSON shape is not fixed; Moshi's Any adapter yields maps, lists, strings,
   * doubles, booleans or null, whichever the input contains.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "sAEndDate")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ISUMDetailsEntity.ServiceLists").append(')')
  }

  override fun fromJson(reader: JsonReader): ISUMDetailsEntity.ServiceLists {
    // For required members, null here means "not yet read"; these are checked only after the whole
    // object has been consumed.
    var stop: Boolean? = null
    var serviceAgreementID: String? = null
    var type: String? = null
    var sAType: String? = null
    var sAStatus: String? = null
    var sAEndDate: Any? = null
    var servicePointID: String? = null
    var location: String? = null
    var appointmentEnd: Any? = null
    var appointmentStart: Any? = null
    var errorMessage: Any? = null
    var hasError: Boolean? = null
    var confirmationMessage: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // For required members an explicit JSON null fails at once with unexpectedNull, naming
        // both the property and the JSON key. A key that appears twice keeps its last value.
        0 -> stop = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stop", "Stop", reader)
        1 -> serviceAgreementID = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serviceAgreementID", "ServiceAgreementID", reader)
        2 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "Type", reader)
        3 -> sAType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sAType", "SAType", reader)
        4 -> sAStatus = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sAStatus", "SAStatus", reader)
        // No null check: SAEndDate may be null or missing, and either way it becomes null.
        5 -> sAEndDate = anyAdapter.fromJson(reader)
        6 -> servicePointID = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("servicePointID", "ServicePointID", reader)
        7 -> location = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("location", "Location", reader)
        8 -> appointmentEnd = anyAdapter.fromJson(reader)
        9 -> appointmentStart = anyAdapter.fromJson(reader)
        10 -> errorMessage = anyAdapter.fromJson(reader)
        11 -> hasError = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasError", "HasError", reader)
        12 -> confirmationMessage = anyAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Arguments are evaluated in the written order, so when several required keys are absent the
    // error names the first one in this list. Example: an object with only Stop and HasError fails
    // on serviceAgreementID.
    return ServiceLists(
        stop = stop ?: throw Util.missingProperty("stop", "Stop", reader),
        serviceAgreementID = serviceAgreementID ?: throw Util.missingProperty("serviceAgreementID",
            "ServiceAgreementID", reader),
        type = type ?: throw Util.missingProperty("type", "Type", reader),
        sAType = sAType ?: throw Util.missingProperty("sAType", "SAType", reader),
        sAStatus = sAStatus ?: throw Util.missingProperty("sAStatus", "SAStatus", reader),
        sAEndDate = sAEndDate,
        servicePointID = servicePointID ?: throw Util.missingProperty("servicePointID",
            "ServicePointID", reader),
        location = location ?: throw Util.missingProperty("location", "Location", reader),
        appointmentEnd = appointmentEnd,
        appointmentStart = appointmentStart,
        errorMessage = errorMessage,
        hasError = hasError ?: throw Util.missingProperty("hasError", "HasError", reader),
        confirmationMessage = confirmationMessage
    )
  }

  override fun toJson(writer: JsonWriter, value: ISUMDetailsEntity.ServiceLists?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable untyped properties are still written with their key, leaving the handling of null
    // to anyAdapter.
    writer.beginObject()
    writer.name("Stop")
    booleanAdapter.toJson(writer, value.stop)
    writer.name("ServiceAgreementID")
    stringAdapter.toJson(writer, value.serviceAgreementID)
    writer.name("Type")
    stringAdapter.toJson(writer, value.type)
    writer.name("SAType")
    stringAdapter.toJson(writer, value.sAType)
    writer.name("SAStatus")
    stringAdapter.toJson(writer, value.sAStatus)
    writer.name("SAEndDate")
    anyAdapter.toJson(writer, value.sAEndDate)
    writer.name("ServicePointID")
    stringAdapter.toJson(writer, value.servicePointID)
    writer.name("Location")
    stringAdapter.toJson(writer, value.location)
    writer.name("AppointmentEnd")
    anyAdapter.toJson(writer, value.appointmentEnd)
    writer.name("AppointmentStart")
    anyAdapter.toJson(writer, value.appointmentStart)
    writer.name("ErrorMessage")
    anyAdapter.toJson(writer, value.errorMessage)
    writer.name("HasError")
    booleanAdapter.toJson(writer, value.hasError)
    writer.name("ConfirmationMessage")
    anyAdapter.toJson(writer, value.confirmationMessage)
    writer.endObject()
  }
}
