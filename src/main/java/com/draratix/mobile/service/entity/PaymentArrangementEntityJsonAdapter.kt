/*
 * Reads and writes PaymentArrangementEntity as a JSON object with the keys customerInfo and
 * PAData. Each value is delegated to Moshi adapters for CustomerInfo and for a List of PAData.
 * Both properties are required and neither has a default, so no mask or reflective constructor is
 * needed. A JSON null fails at once, and a missing key fails after the object ends.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class PaymentArrangementEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentArrangementEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customerInfo", "PAData")

  private val customerInfoAdapter: JsonAdapter<PaymentArrangementEntity.CustomerInfo> =
      moshi.adapter(PaymentArrangementEntity.CustomerInfo::class.java, emptySet(), "customerInfo")

  /**
   * A plain Class cannot describe List<PAData>, so a parameterized type is built to get an adapter
   * that converts each element.
   */
  private val paDataListAdapter: JsonAdapter<List<PaymentArrangementEntity.PAData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaymentArrangementEntity.PAData::class.java), emptySet(), "paData")

  override fun toString(): String =
      "GeneratedJsonAdapter(PaymentArrangementEntity)"

  override fun fromJson(reader: JsonReader): PaymentArrangementEntity {
    var customerInfo: PaymentArrangementEntity.CustomerInfo? = null
    var paData: List<PaymentArrangementEntity.PAData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The exception names both the Kotlin property and the JSON key, which differ for paData
        // and PAData.
        0 -> customerInfo = customerInfoAdapter.fromJson(reader) ?: throw
            unexpectedNull("customerInfo", "customerInfo", reader)
        1 -> paData = paDataListAdapter.fromJson(reader) ?: throw
            unexpectedNull("paData", "PAData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each property is checked only after endObject, so the order of keys does not matter. For
    // example, an object with only customerInfo throws missingProperty for PAData.
    return PaymentArrangementEntity(
        customerInfo ?: throw missingProperty("customerInfo", "customerInfo", reader),
        paData ?: throw missingProperty("paData", "PAData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentArrangementEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerInfo")
    customerInfoAdapter.toJson(writer, value_.customerInfo)
    writer.name("PAData")
    paDataListAdapter.toJson(writer, value_.paData)
    writer.endObject()
  }
}
