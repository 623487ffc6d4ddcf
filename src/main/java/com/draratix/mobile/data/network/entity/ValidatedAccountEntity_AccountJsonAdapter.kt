/*
 * Converts ValidatedAccountEntity.Account to and from a JSON object for Moshi, treating all six
 * fields as optional strings. Reading fills one local per key through a single shared string
 * adapter. Because no field needs default tracking, it then calls the constructor directly.
 * Writing emits the six keys in the order of the options.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidatedAccountEntity_AccountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidatedAccountEntity.Account>() {
    /**
     * Indexes 0 to 5 match the when branches in fromJson. The key customerID feeds the
     * customerNumber property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "auid",
            "customerID",
            "accountNumber",
            "fullAccountNumber",
            "street",
            "unit",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "auid",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ValidatedAccountEntity.Account)"

    override fun fromJson(reader: JsonReader): ValidatedAccountEntity.Account {
        reader.beginObject()
        // An absent key leaves its local null, an explicit null overwrites it, and a repeated key
        // keeps its last value.
        var auid: String? = null
        var customerNumber: String? = null
        var accountNumber: String? = null
        var fullAccountNumber: String? = null
        var street: String? = null
        var unit: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested arrays and objects included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }

                0 -> auid = nullableStringAdapter.fromJson(reader)
                1 -> customerNumber = nullableStringAdapter.fromJson(reader)
                2 -> accountNumber = nullableStringAdapter.fromJson(reader)
                3 -> fullAccountNumber = nullableStringAdapter.fromJson(reader)
                4 -> street = nullableStringAdapter.fromJson(reader)
                5 -> unit = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return ValidatedAccountEntity.Account(
            auid = auid,
            customerNumber = customerNumber,
            accountNumber = accountNumber,
            fullAccountNumber = fullAccountNumber,
            street = street,
            unit = unit,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ValidatedAccountEntity.Account?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("auid")
        nullableStringAdapter.toJson(writer, value.auid)
        // customerNumber goes out under customerID, the same key fromJson reads at index 1.
        writer.name("customerID")
        nullableStringAdapter.toJson(writer, value.customerNumber)
        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value.accountNumber)
        writer.name("fullAccountNumber")
        nullableStringAdapter.toJson(writer, value.fullAccountNumber)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }
}
