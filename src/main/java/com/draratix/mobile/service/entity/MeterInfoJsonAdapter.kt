/*
 * Converts MeterInfo to and from a JSON object whose keys meterID, meterType and isResidential are
 * all required. fromJson reads the keys in any order into nullable locals and builds the object
 * only after the closing brace. toJson writes the three keys in a fixed order. Both methods reuse
 * the String and primitive boolean adapters that the Moshi instance supplies once, at
 * construction.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Kotlin JSON writer/reader for [MeterInfo] (Moshi style). */
class MeterInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MeterInfo>() {
    /**
     * selectName returns each key's index in this list, so the when branches 0 to 2 must follow
     * this order.
     */
    private val options = JsonReader.Options.of(
        "meterID",
        "meterType",
        "isResidential"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "meterID")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isResidential")

    override fun fromJson(reader: JsonReader): MeterInfo {
        var meterID: String? = null
        var meterType: String? = null
        var isResidential: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key fails at once with unexpectedNull instead of being
                // stored.
                0 -> meterID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meterID", "meterID", reader)
                1 -> meterType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meterType", "meterType", reader)
                2 -> isResidential = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isResidential", "isResidential", reader)
                -1 -> {
                    // selectName gives -1 for keys not in options; the name and its whole value,
                    // however nested, are skipped, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty here, because
        // no field has a fallback value.
        return MeterInfo(
            meterID = meterID ?: throw Util.missingProperty("meterID", "meterID", reader),
            meterType = meterType ?: throw Util.missingProperty("meterType", "meterType", reader),
            isResidential = isResidential ?: throw Util.missingProperty("isResidential", "isResidential", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MeterInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meterID")
        stringAdapter.toJson(writer, value.meterID)
        writer.name("meterType")
        stringAdapter.toJson(writer, value.meterType)
        writer.name("isResidential")
        booleanAdapter.toJson(writer, value.isResidential)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(MeterInfo)")
    }
}
