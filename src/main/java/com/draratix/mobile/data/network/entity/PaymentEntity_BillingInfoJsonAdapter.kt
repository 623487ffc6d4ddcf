/*
 * Reads and writes the nested BillingInfo object, whose only recognised key is payments, decoding
 * the list through a parameterized List adapter from Moshi. No parameter has a default, so
 * fromJson needs no mask or reflective constructor and always calls the constructor directly.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentEntity_BillingInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentEntity.BillingInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payments")

    /**
     * The adapter is built for a List of PaymentItemEntity through Types.newParameterizedType. Elements are decoded by
     * the element type's adapter.
     */
    private val paymentsAdapter: JsonAdapter<List<PaymentItemEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentItemEntity::class.java),
            emptySet(),
            "payments",
        )

    override fun fromJson(reader: JsonReader): PaymentEntity.BillingInfo {
        reader.beginObject()
        // Stays null when payments is absent; other keys are skipped, and if payments repeats, the
        // last value is kept.
        var payments: List<PaymentItemEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> payments = paymentsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any payments value read above is passed through as is, including null.
        return PaymentEntity.BillingInfo(payments = payments)
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaymentEntity.BillingInfo?,
    ) {
        // Throws for a null value; nullable use needs the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("payments")
        paymentsAdapter.toJson(writer, value.payments)
        writer.endObject()
    }

    /**
     * The capacity of 47 equals the exact length of the appended text.
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(PaymentEntity.BillingInfo)") }
}
