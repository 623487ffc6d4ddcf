/*
 * Reads and writes AlertLanguageEntity for Moshi. It walks a JSON object, keeps only the
 * "language" string and skips every other key, then requires that key to have been present.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlertLanguageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AlertLanguageEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("language")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "language")

    override fun fromJson(reader: JsonReader): AlertLanguageEntity {
        var language: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for language fails here, while a repeated key simply overwrites the
                // earlier value.
                0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                        "language", reader)

                -1 -> {
                    // Unknown keys are skipped along with their whole value, so
                    // {"language":"en","x":[1]} still yields language "en".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only after the closing brace; an object without the key, such as {}, throws a
        // missing-property error.
        return AlertLanguageEntity(
            language = language ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AlertLanguageEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AlertLanguageEntity").append(')')
    }
}
