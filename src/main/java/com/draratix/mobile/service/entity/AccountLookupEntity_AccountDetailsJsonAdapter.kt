/*
 * Converts AccountLookupEntity.AccountDetails to and from JSON, reading five optional string keys
 * through one shared nullable String adapter. Each key read clears its own mask bit, bits 0 to 4
 * in parameter order. With all five present the constructor is called directly; otherwise a cached
 * reflective constructor receives the mask, so only absent fields take their defaults. Writing
 * emits all five keys in the same order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountLookupEntity_AccountDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<AccountLookupEntity.AccountDetails>() {
    /**
     * A key's index here selects its branch in fromJson and matches the bit cleared there.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("AccountNumber", "CustomerID",
        "StreetNumber", "StreetAddress", "ApartmentUnitNumber")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accountNumber")

    @Volatile
    private var constructorCache: Constructor<AccountLookupEntity.AccountDetails>? = null

    override fun fromJson(reader: JsonReader): AccountLookupEntity.AccountDetails {
        var localAccountNumber: String? = null
        var localCustomerID: String? = null
        var localStreetNumber: String? = null
        var localStreetAddress: String? = null
        var localUnitNumber: String? = null
        // All bits start set; bits 0 to 4 mark AccountNumber, CustomerID, StreetNumber,
        // StreetAddress and ApartmentUnitNumber as not yet read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localAccountNumber = stringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so the field ends up null instead of
                    // defaulted.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    localCustomerID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    localStreetNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    localStreetAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    localUnitNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared; if only AccountNumber and CustomerID arrive, the
        // mask is -4, so the reflective branch runs and the three address fields get defaults.
        return if (mask0 == -32) {
            AccountLookupEntity.AccountDetails(
                localAccountNumber,
                localCustomerID,
                localStreetNumber,
                localStreetAddress,
                localUnitNumber
            )
        } else {
            // The lookup happens once and is cached; the concurrent first calls can each repeat
            // it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AccountLookupEntity.AccountDetails> =
                this.constructorCache ?: AccountLookupEntity.AccountDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            // Arguments follow the declared order, then the mask whose set bits pick defaults,
            // then null for the marker slot.
            localConstructor.newInstance(localAccountNumber, localCustomerID, localStreetNumber, localStreetAddress, localUnitNumber, mask0, null)
        }
    }

    /**
     * A null value throws rather than writing JSON null; nullSafe() is the way to allow it.
     */
    override fun toJson(writer: JsonWriter, value: AccountLookupEntity.AccountDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("AccountNumber")
        stringAdapter.toJson(writer, value.accountNumber)
        writer.name("CustomerID")
        stringAdapter.toJson(writer, value.customerID)
        writer.name("StreetNumber")
        stringAdapter.toJson(writer, value.streetNumber)
        writer.name("StreetAddress")
        stringAdapter.toJson(writer, value.streetAddress)
        writer.name("ApartmentUnitNumber")
        stringAdapter.toJson(writer, value.unitNumber)
        writer.endObject()
    }

    /**
     * 56 is exactly 21 for "GeneratedJsonAdapter(", 34 for "AccountLookupEntity.AccountDetails"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("AccountLookupEntity.AccountDetails").append(')')
    }
}
