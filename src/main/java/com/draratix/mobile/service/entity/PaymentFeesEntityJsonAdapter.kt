/*
 * Converts PaymentFeesEntity to and from JSON with six keys. fromJson reads each key through one
 * of four adapters, several of which are shared between fields, and skips unknown keys. It then
 * checks that paymentAmount, totalAmount and paymentMethod were all present before constructing
 * the entity. toJson writes all six keys in the order of options.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class `PaymentFeesEntityJsonAdapter`(
    moshi: Moshi,
) : JsonAdapter<PaymentFeesEntity>() {
    private val options: JsonReader.Options =
        JsonReader
            .Options
            .of(
                "paymentAmount",
                "convenienceFee",
                "convenienceFeeCategoryCode",
                "convenienceFeePercent",
                "totalAmount",
                "paymentMethod",
            )

    /**
     * This primitive float adapter is used for both paymentAmount and totalAmount, the two
     * required numeric fields.
     */
    private val paymentAmountAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.javaPrimitiveType,
            emptySet(),
            "paymentAmount",
        )

    /**
     * The boxed Float adapter lets a JSON null through as null. It is shared by the optional
     * convenienceFee and convenienceFeePercent.
     */
    private val convenienceFeeAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "convenienceFee",
        )

    private val convenienceFeeCategoryAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "convenienceFeeCategory",
        )

    /**
     * Its label and the error messages use paymentMethodType, while the JSON key and the entity
     * property are paymentMethod. A failure therefore names both.
     */
    private val paymentMethodTypeAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "paymentMethodType",
        )

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("PaymentFeesEntity")
            append(')')
        }

    override fun fromJson(reader: JsonReader): PaymentFeesEntity {
        var paymentAmount: Float? = null
        var convenienceFee: Float? = null
        var convenienceFeeCategoryCode: String? = null
        var convenienceFeePercent: Float? = null
        var totalAmount: Float? = null
        var paymentMethod: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each index matches the position of its key in options; for example, "totalAmount" is
            // 4. Reordering that list without renumbering these branches would assign values to
            // the wrong fields.
            when (reader.selectName(options)) {
                0 -> {
                    paymentAmount =
                        paymentAmountAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "paymentAmount",
                            "paymentAmount",
                            reader,
                        )
                }

                1 -> {
                    convenienceFee = convenienceFeeAdapter.fromJson(reader)
                }

                2 -> {
                    convenienceFeeCategoryCode = convenienceFeeCategoryAdapter.fromJson(reader)
                }

                3 -> {
                    convenienceFeePercent = convenienceFeeAdapter.fromJson(reader)
                }

                4 -> {
                    // totalAmount reuses the paymentAmount adapter, and a null result is rejected
                    // because the field is required.
                    totalAmount =
                        paymentAmountAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "totalAmount",
                            "totalAmount",
                            reader,
                        )
                }

                5 -> {
                    paymentMethod =
                        paymentMethodTypeAdapter
                            .fromJson(reader) ?: throw unexpectedNull("paymentMethodType", "paymentMethod", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fees stay null when absent, while a required key that never appeared throws
        // missingProperty here. For example, {"paymentAmount":10,"totalAmount":10.5} fails this
        // way because paymentMethod is missing.
        return PaymentFeesEntity(
            paymentAmount = paymentAmount ?: throw missingProperty("paymentAmount", "paymentAmount", reader),
            convenienceFee = convenienceFee,
            convenienceFeeCategoryCode = convenienceFeeCategoryCode,
            convenienceFeePercent = convenienceFeePercent,
            totalAmount = totalAmount ?: throw missingProperty("totalAmount", "totalAmount", reader),
            paymentMethod = paymentMethod ?: throw missingProperty("paymentMethodType", "paymentMethod", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaymentFeesEntity?,
    ) {
        // Null entities are refused; producing JSON null needs a nullSafe wrapper. Null optional
        // fields are passed to the writer as null, and whether their keys appear depends on the
        // writer's serializeNulls setting.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentAmount")
        paymentAmountAdapter.toJson(writer, value.paymentAmount)
        writer.name("convenienceFee")
        convenienceFeeAdapter.toJson(writer, value.convenienceFee)
        writer.name("convenienceFeeCategoryCode")
        convenienceFeeCategoryAdapter.toJson(writer, value.convenienceFeeCategoryCode)
        writer.name("convenienceFeePercent")
        convenienceFeeAdapter.toJson(writer, value.convenienceFeePercent)
        writer.name("totalAmount")
        paymentAmountAdapter.toJson(writer, value.totalAmount)
        writer.name("paymentMethod")
        paymentMethodTypeAdapter.toJson(writer, value.paymentMethod)
        writer.endObject()
    }
}
