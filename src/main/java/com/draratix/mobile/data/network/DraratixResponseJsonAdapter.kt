/*
 * Generic Moshi adapter for DraratixResponse<T>. The payload adapter is resolved from the single
 * type argument Moshi passes in, while success and meta are handled as in the error-response
 * adapter. fromJson accepts keys in any order and skips unknown ones; toJson writes success, meta
 * and data in that order.
 */
package com.draratix.mobile.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Type

class DraratixResponseJsonAdapter<T : Any>(moshi: Moshi, types: Array<Type>) : JsonAdapter<DraratixResponse<T>>() {
    init {
        // Moshi hands in the actual type arguments, so for DraratixResponse<String> types is
        // [String]; any other count fails construction with IllegalArgumentException.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("success", "meta", "data")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "isSuccess")
    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, kotlin.collections.emptySet(), "meta")
    /**
     * Built once per adapter, so data is decoded with whatever adapter Moshi has for types[0].
     */
    private val dataAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0],
            kotlin.collections.emptySet(), "data")
    override fun fromJson(reader: JsonReader): DraratixResponse<T> {
        var isSuccess: Boolean? = null
        var meta: Meta? = null
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isSuccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess", "success", reader)
                1 -> meta = metaAdapter.fromJson(reader)
                // A JSON null or a missing data key both leave data null; unlike success, neither
                // is an error.
                2 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DraratixResponse<T>(
                isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "success", reader),
                meta = meta,
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: DraratixResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.isSuccess)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.name("data")
        // data is written with the same type-specific adapter that is used for reading.
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DraratixResponse").append(')')
    }
}
