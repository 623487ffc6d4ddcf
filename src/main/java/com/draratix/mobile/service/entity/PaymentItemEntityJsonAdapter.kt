/*
 * Converts PaymentItemEntity to and from JSON while honoring the 0.0 default of paymentAmount.
 * fromJson tracks in a bit mask whether paymentAmount was read. If it was, the entity is built
 * through its normal constructor; otherwise it goes through the Kotlin synthetic defaults
 * constructor, looked up by reflection and cached. toJson writes all four keys.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.LocalDate

class `PaymentItemEntityJsonAdapter`(
    moshi: Moshi,
) : JsonAdapter<PaymentItemEntity>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "paymentAmount",
            "paymentDate",
            "paymentMethod",
            "status",
        )

    private val paymentAmountAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "paymentAmount",
        )

    private val paymentDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(
            LocalDate::class.java,
            emptySet(),
            "paymentDate",
        )

    /**
     * One nullable String adapter is shared by paymentMethod and status.
     */
    private val paymentMethodAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "paymentMethod",
        )

    @Volatile
    private var cachedConstructor: Constructor<PaymentItemEntity>? = null

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("PaymentItemEntity")
            append(')')
        }

    override fun fromJson(reader: JsonReader): PaymentItemEntity {
        // The 0.0 here is only a placeholder so the call has a value. When paymentAmount is
        // absent, the defaults constructor substitutes the declared default instead.
        var paymentAmount: Double? = 0.0
        var paymentDate: LocalDate? = null
        var paymentMethod: String? = null
        var status: String? = null
        // All bits set means every defaultable parameter uses its default, and bit 0 is
        // paymentAmount, the only such parameter. Reading the key turns -1 into 0xfffffffe, which
        // is -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentAmount =
                        paymentAmountAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "paymentAmount",
                            "paymentAmount",
                            reader,
                        )
                    // Clear the bit that marks paymentAmount as defaulted
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    paymentDate = paymentDateAdapter.fromJson(reader)
                }

                2 -> {
                    paymentMethod = paymentMethodAdapter.fromJson(reader)
                }

                3 -> {
                    status = paymentMethodAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -2 means paymentAmount was supplied, so the plain constructor suffices.
        // Otherwise mask0 stays -1 and the defaults path runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            PaymentItemEntity(
                paymentAmount = paymentAmount!!,
                paymentDate = paymentDate,
                paymentMethod = paymentMethod,
                status = status,
            )
        } else {
            // The synthetic constructor takes the four properties plus the Int mask and a marker
            // parameter, matching the arguments passed to newInstance below.
            val localConstructor =
                cachedConstructor ?: PaymentItemEntity::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    LocalDate::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { localConstructor ->
                    cachedConstructor = localConstructor
                }
            localConstructor.newInstance(
                paymentAmount, // paymentAmount
                paymentDate, // paymentDate
                paymentMethod, // paymentMethod
                status, // status
                mask0, // mask0
                null, // DEFAULT_CONSTRUCTOR_MARKER
            )
        }
    }

    /**
     * Null entities are refused. paymentAmount is always written because it is a non-null Double.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PaymentItemEntity?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentAmount")
        paymentAmountAdapter.toJson(writer, value.paymentAmount)
        writer.name("paymentDate")
        paymentDateAdapter.toJson(writer, value.paymentDate)
        writer.name("paymentMethod")
        paymentMethodAdapter.toJson(writer, value.paymentMethod)
        writer.name("status")
        paymentMethodAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
