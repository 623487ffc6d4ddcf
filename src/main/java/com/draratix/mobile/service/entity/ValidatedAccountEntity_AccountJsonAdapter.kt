/*
 * Maps one ValidatedAccountEntity.Account JSON object to and from the Kotlin type. fromJson
 * dispatches each key by its position in options, reads every known value with one shared nullable
 * String adapter, and skips unknown keys. toJson writes all six keys in the same order. No
 * property has a default or a non-null rule, so this adapter needs no constructor mask and no null
 * checks.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidatedAccountEntity_AccountJsonAdapter(moshi: Moshi) : JsonAdapter<ValidatedAccountEntity.Account>() {
    /**
     * The JSON key customerID fills customerNumber. The other five keys match their property
     * names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("customerID", "accountNumber", "fullAccountNumber", "street", "unit", "auid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customerNumber")

    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(ValidatedAccountEntity.Account)") }

    override fun fromJson(reader: JsonReader): ValidatedAccountEntity.Account {
        reader.beginObject()
        var accountNumber: String? = null
        // The locals are declared in a different order from options. The constructor call below
        // still passes them in parameter order, with customernumber first.
        var customernumber: String? = null
        var fullAccountNumber: String? = null
        var street: String? = null
        var unit: String? = null
        var auid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> customernumber = this.nullableStringAdapter.fromJson(reader)
                1 -> accountNumber = this.nullableStringAdapter.fromJson(reader)
                2 -> fullAccountNumber = this.nullableStringAdapter.fromJson(reader)
                3 -> street = this.nullableStringAdapter.fromJson(reader)
                4 -> unit = this.nullableStringAdapter.fromJson(reader)
                5 -> auid = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent keys stay null, and a repeated key keeps its last value.
        return ValidatedAccountEntity.Account(customernumber, accountNumber, fullAccountNumber, street, unit, auid)
    }

    override fun toJson(writer: JsonWriter, value: ValidatedAccountEntity.Account?) {
        // Only non-null values can be written; callers must wrap the adapter with nullSafe() to
        // write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerID")
        this.nullableStringAdapter.toJson(writer, value.customerNumber)
        writer.name("accountNumber")
        this.nullableStringAdapter.toJson(writer, value.accountNumber)
        writer.name("fullAccountNumber")
        this.nullableStringAdapter.toJson(writer, value.fullAccountNumber)
        writer.name("street")
        this.nullableStringAdapter.toJson(writer, value.street)
        writer.name("unit")
        this.nullableStringAdapter.toJson(writer, value.unit)
        writer.name("auid")
        this.nullableStringAdapter.toJson(writer, value.auid)
        writer.endObject()
    }
}
