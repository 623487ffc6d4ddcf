/*
 * Converts the nested AccountDetails object of the lookup response between JSON and its data
 * class. fromJson reads seven keys: AccountNumber must be present and non-null, the five nullable
 * strings are stored as read, and the boolean flag is tracked by a mask bit. When the flag was
 * read, the data class constructor is called directly. Otherwise a cached synthetic constructor,
 * found by reflection, supplies the flag's default of false. toJson writes every property back
 * under the same keys.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter Moshi pentru detaliile contului din flow-ul de lookup fără autentificare.
 */
class UnauthAccountLookupResponseEntity_AccountDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<UnauthAccountLookupResponseEntity.AccountDetails>() {

    private val accountNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountNumber")
    /**
     * Shared by customerID, pastDueAmount, streetNumber, streetAddress and maskedAccountNumber;
     * each result is stored without a null check, so a JSON null leaves that field null.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerID")
    private val flagAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "flagSmallCommAcctRep")

    private val options: JsonReader.Options = JsonReader.Options.of("AccountNumber", "CustomerID", "PastDueAmount", "StreetNumber", "StreetAddress", "flagSmallCommAcctRep", "maskedAccountNumber")

    @Volatile
    private var cachedConstructor: Constructor<UnauthAccountLookupResponseEntity.AccountDetails>? = null

    override fun toString(): String {
        // 70 is the exact final length: 21 for the prefix, 48 for the class name and 1 for the
        // parenthesis.
        return buildString(70) { append("GeneratedJsonAdapter(").append("UnauthAccountLookupResponseEntity.AccountDetails").append(')') }
    }

    // Read the unauthenticated lookup fields; a missing flag falls back to the constructor default.
    override fun fromJson(reader: JsonReader): UnauthAccountLookupResponseEntity.AccountDetails {
        var accountNumber: String? = null
        var customerID: String? = null
        var pastDueAmount: String? = null
        var streetNumber: String? = null
        var streetAddress: String? = null
        // On the fallback path this value is passed, but bit 5 of the mask makes the constructor
        // use the declared default, which is also false.
        var flagSmallCommAcctRep = false
        var maskedAccountNumber: String? = null

        reader.beginObject()
        // Bit 5 (value 32) stands for flagSmallCommAcctRep, the sixth constructor parameter;
        // reading it sets mask to -1 without that bit, which is -33.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null here throws, while an absent key is caught after the loop by
                // missingProperty on both paths.
                0 -> accountNumber = accountNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "AccountNumber", reader)
                1 -> customerID = nullableStringAdapter.fromJson(reader)
                2 -> pastDueAmount = nullableStringAdapter.fromJson(reader)
                3 -> streetNumber = nullableStringAdapter.fromJson(reader)
                4 -> streetAddress = nullableStringAdapter.fromJson(reader)
                5 -> {
                    // A repeated flag key overwrites the value, and the mask stays -33.
                    flagSmallCommAcctRep = flagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flagSmallCommAcctRep", "flagSmallCommAcctRep", reader)
                    mask = -33
                }
                6 -> maskedAccountNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -33) {
            // Example: input holding only AccountNumber "1" and flagSmallCommAcctRep true gives
            // mask -33 and a direct call, and every other string is passed as null.
            return UnauthAccountLookupResponseEntity.AccountDetails(accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "AccountNumber", reader), customerID, pastDueAmount, streetNumber, streetAddress, flagSmallCommAcctRep, maskedAccountNumber)
        } else {
            val constructor = this.cachedConstructor ?: UnauthAccountLookupResponseEntity.AccountDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, java.lang.Boolean.TYPE, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Without the flag key, mask stays -1; false is passed for the flag with its bit set,
            // so the constructor's default false is used, and the trailing null fills the marker
            // parameter.
            return constructor.newInstance(accountNumber ?: throw Util.missingProperty("accountNumber", "AccountNumber", reader), customerID, pastDueAmount, streetNumber, streetAddress, flagSmallCommAcctRep, maskedAccountNumber, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnauthAccountLookupResponseEntity.AccountDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The flag is written as a plain boolean even when it came from the default.
        writer.beginObject()
        writer.name("AccountNumber")
        accountNumberAdapter.toJson(writer, value_.accountNumber)
        writer.name("CustomerID")
        nullableStringAdapter.toJson(writer, value_.customerID)
        writer.name("PastDueAmount")
        nullableStringAdapter.toJson(writer, value_.pastDueAmount)
        writer.name("StreetNumber")
        nullableStringAdapter.toJson(writer, value_.streetNumber)
        writer.name("StreetAddress")
        nullableStringAdapter.toJson(writer, value_.streetAddress)
        writer.name("flagSmallCommAcctRep")
        flagAdapter.toJson(writer, value_.flagSmallCommAcctRep)
        writer.name("maskedAccountNumber")
        nullableStringAdapter.toJson(writer, value_.maskedAccountNumber)
        writer.endObject()
    }
}
