/*
 * Moshi adapter that turns a JSON object into DraratixErrorResponse and back. fromJson reads keys
 * in any order, matching them by index against options, and skips keys it does not know. toJson
 * always writes success, then meta.
 */
package com.draratix.mobile.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DraratixErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DraratixErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "meta")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "isSuccess")
    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, kotlin.collections.emptySet(), "meta")
    override fun fromJson(reader: JsonReader): DraratixErrorResponse {
        var isSuccess: Boolean? = null
        var meta: Meta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for success throws here, while a missing success key is caught only
                // after the loop, so both cases throw, with different messages.
                0 -> isSuccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess", "success",
                    reader)
                // meta may be JSON null or absent; either case leaves meta null.
                1 -> meta = metaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue keeps the reader aligned, so extra fields
                    // never cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DraratixErrorResponse(
                isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "success", reader),
                meta = meta
        )
    }

    override fun toJson(writer: JsonWriter, value: DraratixErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.isSuccess)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DraratixErrorResponse").append(')')
    }
}
