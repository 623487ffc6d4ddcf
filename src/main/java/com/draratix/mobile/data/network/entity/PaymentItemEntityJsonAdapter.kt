/*
 * Converts PaymentItemEntity to and from JSON objects with four recognised keys and skips any
 * others. fromJson records in bit 0 of mask1 whether paymentAmount was present. Only that
 * parameter has a default, so a missing amount routes construction through the cached reflective
 * defaults constructor, which substitutes 0.0. One string adapter is shared by paymentMethod and
 * status, and LocalDate values rely on an adapter that the supplied Moshi provides.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class PaymentItemEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentItemEntity>() {
    /**
     * fromJson's branch numbers 0 to 3 are positions in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentAmount", "paymentDate", "paymentMethod", "status")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "paymentAmount")
    private val localDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(), "paymentDate")

    // String? paymentMethod required property is nullable, so passing null is allowed
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentMethod")

    /**
     * Filled on the first object that lacks paymentAmount and reused afterwards.
     */
    @Volatile
    private var cachedConstructor: Constructor<PaymentItemEntity>? = null

    override fun fromJson(reader: JsonReader): PaymentItemEntity {
        reader.beginObject()
        // The starting 0.0 is only a placeholder: if the key never appears, bit 0 stays set and
        // the constructor's own default is used instead.
        var paymentAmount: Double? = 0.0
        var paymentDate: LocalDate? = null
        var paymentMethod: String? = null
        var status: String? = null
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null amount throws; a JSON number is read as a Double, so 12 becomes 12.0.
                    paymentAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentAmount", "paymentAmount", reader)
                    mask1 = mask1 and 0xFFFF_FFFE.toInt() // clear bit 0 (paymentAmount present)
                }
                // An absent or null date, method or status ends as null and leaves the mask
                // unchanged.
                1 -> paymentDate = localDateAdapter.fromJson(reader)
                2 -> paymentMethod = stringAdapter.fromJson(reader)
                3 -> status = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (mask1 == -2) {
            // Fast path: paymentAmount present
            return PaymentItemEntity(
                paymentAmount = paymentAmount!!,
                paymentDate = paymentDate,
                paymentMethod = paymentMethod,
                status = status,
            )
        }
        // For example, an object holding only status leaves mask1 at -1, so the lookup below runs
        // once and the instance gets paymentAmount 0.0 with the other values as read.
        val ctor =
            cachedConstructor ?: PaymentItemEntity::class.java
                .getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    LocalDate::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }
        // The mask passed covers only bit 0; the trailing null fills the constructor-marker slot.
        return ctor.newInstance(paymentAmount, paymentDate, paymentMethod, status, mask1, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaymentItemEntity?,
    ) {
        // Throws for a null value; nullable use needs the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All four keys are written under their JSON names in declaration order, so fromJson can
        // read the output back.
        writer.name("paymentAmount")
        doubleAdapter.toJson(writer, value.paymentAmount)
        writer.name("paymentDate")
        localDateAdapter.toJson(writer, value.paymentDate)
        writer.name("paymentMethod")
        stringAdapter.toJson(writer, value.paymentMethod)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * The capacity of 39 equals the exact length of the appended text.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(PaymentItemEntity)") }
}
