/*
 * Maps a JSON object with an optional isValidZipCode boolean to ZipEntity and back. The property
 * is nullable and has no default, so fromJson needs no mask, no reflection and no null checks.
 * Unknown keys are skipped.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ZipEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ZipEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isValidZipCode")
    /**
     * javaObjectType requests the boxed Boolean, which matches the nullable property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isValidZipCode")

    override fun fromJson(reader: JsonReader): ZipEntity {
        reader.beginObject()
        var validZipCode: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> validZipCode = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An absent key and an explicit JSON null both end here as a null flag.
        return ZipEntity(validZipCode)
    }

    override fun toJson(writer: JsonWriter, value: ZipEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isValidZipCode")
        // The key is written even when the flag is null.
        nullableBooleanAdapter.toJson(writer, value.isValidZipCode)
        writer.endObject()
    }

    /**
     * 31 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(ZipEntity)") }
}
