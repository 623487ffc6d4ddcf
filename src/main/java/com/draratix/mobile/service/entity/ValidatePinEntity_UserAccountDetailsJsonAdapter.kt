/*
 * Converts ValidatePinEntity.UserAccountDetails to and from JSON with Moshi's streaming reader and
 * writer. fromJson matches each key against the options table, reads the three known keys through
 * one shared nullable String adapter, and skips all other keys. toJson writes the same three keys
 * in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidatePinEntity_UserAccountDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidatePinEntity.UserAccountDetails>() {
    /**
     * Branch indexes in fromJson follow this order: 0 is account_number, 1 is street, 2 is unit.
     * Reordering these names without changing the branches would send values to the wrong
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_number", "street", "unit")

    /**
     * All three properties are String?, so one adapter serves them all.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accountNumber")

    override fun toString(): String =
        buildString(58) { append("GeneratedJsonAdapter(ValidatePinEntity.UserAccountDetails)") }

    override fun fromJson(reader: JsonReader): ValidatePinEntity.UserAccountDetails {
        reader.beginObject()
        var account_number: String? = null
        var street: String? = null
        var unit: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            // An unknown key gives -1. Skipping both the name and its value leaves the reader at
            // the next key.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                account_number = this.nullableStringAdapter.fromJson(reader)
            } else if (index == 1) {
                street = this.nullableStringAdapter.fromJson(reader)
            } else if (index == 2) {
                unit = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent keys leave their property null, and a repeated key keeps its last value.
        return ValidatePinEntity.UserAccountDetails(account_number, street, unit)
    }

    override fun toJson(writer: JsonWriter, value: ValidatePinEntity.UserAccountDetails?) {
        // Only non-null values can be written here; callers that need to write null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_number")
        this.nullableStringAdapter.toJson(writer, value.accountNumber)
        writer.name("street")
        this.nullableStringAdapter.toJson(writer, value.street)
        writer.name("unit")
        this.nullableStringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }
}
