/*
 * Reads and writes PaymentEntity.BillingInfo as a JSON object with a single payments key. Elements
 * are delegated to a Moshi adapter for List<PaymentItemEntity>. payments has no default and may be
 * null, so an absent key, a JSON null or an empty object all produce null payments, and the
 * constructor is called directly without a mask.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PaymentEntity_BillingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentEntity.BillingInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payments")

  /**
   * The parameterized List type is what lets Moshi convert each element with the PaymentItemEntity
   * adapter.
   */
  private val paymentListAdapter: JsonAdapter<List<PaymentItemEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentItemEntity::class.java),
      emptySet(), "payments")

  override fun toString(): String =
      "GeneratedJsonAdapter(PaymentEntity.BillingInfo)"

  override fun fromJson(reader: JsonReader): PaymentEntity.BillingInfo {
    var payments: List<PaymentItemEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payments = paymentListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentEntity.BillingInfo(
        payments
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentEntity.BillingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payments")
    // A null list is passed to the adapter as it is, and the writer's null setting decides what
    // appears in the output.
    paymentListAdapter.toJson(writer, value_.payments)
    writer.endObject()
  }
}
