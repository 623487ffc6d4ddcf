/*
 * Reads and writes PaymentEntity JSON with Moshi's streaming API and hands the nested BillingInfo
 * object to an adapter obtained from Moshi. fromJson records in mask1 whether isEBillEligible
 * appeared. It then calls the constructor directly, or it uses the cached reflective defaults
 * constructor so that the declared false default applies.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentEntity>() {
    /**
     * fromJson's branches 0 and 1 follow this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isEBillEligible", "BillingInfo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEBillEligible")
    private val billingInfoAdapter: JsonAdapter<PaymentEntity.BillingInfo?> = moshi.adapter(PaymentEntity.BillingInfo::class.java, emptySet(), "billingInfo")

    @Volatile
    private var cachedConstructor: Constructor<PaymentEntity>? = null

    override fun fromJson(reader: JsonReader): PaymentEntity {
        reader.beginObject()
        var isEBillEligible: Boolean? = false
        var billingInfo: PaymentEntity.BillingInfo? = null
        // Bit 0 stands for the first constructor parameter, and no other bit is ever cleared, so
        // mask1 can only end as -1 or -2.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for the flag is rejected with a JsonDataException and is not
                    // treated as false.
                    isEBillEligible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isEBillEligible", "isEBillEligible", reader)
                    mask1 = mask1 and 0xFFFF_FFFE.toInt() // clear bit 0 (isEBillEligible present)
                }
                // An absent key leaves billingInfo null, which the constructor accepts because the
                // parameter is nullable and has no default.
                1 -> billingInfo = billingInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (mask1 == -2) {
            // Fast path: isEBillEligible present; billingInfo is nullable (null accepted)
            return PaymentEntity(isEBillEligible = isEBillEligible!!, billingInfo = billingInfo)
        }
        val ctor =
            cachedConstructor ?: PaymentEntity::class.java
                .getDeclaredConstructor(Boolean::class.javaPrimitiveType, PaymentEntity.BillingInfo::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
        // Reached only when the key was absent: mask1 is -1, so bit 0 is set and the constructor
        // uses false whatever isEBillEligible holds; the final null fills the marker slot.
        return ctor.newInstance(isEBillEligible, billingInfo, mask1, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaymentEntity?,
    ) {
        // Throws for a null value; nullable use needs the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("isEBillEligible")
        booleanAdapter.toJson(writer, value.isEBillEligible)
        writer.name("BillingInfo")
        billingInfoAdapter.toJson(writer, value.billingInfo)
        writer.endObject()
    }

    /**
     * The capacity of 35 equals the exact length of the appended text.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(PaymentEntity)") }
}
