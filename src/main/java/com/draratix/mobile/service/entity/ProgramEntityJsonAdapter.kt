/*
 * Converts ProgramEntity to and from JSON with Moshi. Only the "SERInfo" key is read, through the
 * nested SERInfo adapter, and any other key is skipped.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for [ProgramEntity].
 */
internal class ProgramEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgramEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("SERInfo")

    private val serInfoAdapter: JsonAdapter<ProgramEntity.SERInfo> =
            moshi.adapter(ProgramEntity.SERInfo::class.java, emptySet(), "serInfo")

    override fun fromJson(reader: JsonReader): ProgramEntity {
        var serInfo: ProgramEntity.SERInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // SERInfo is required: an explicit null throws unexpectedNull here, and an
                    // absent key throws missingProperty once the object ends.
                    serInfo = serInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("serInfo", "SERInfo", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // serInfo has no default, so the constructor is called directly, with no mask or
        // reflective lookup.
        return ProgramEntity(
                serInfo = serInfo
                ?: throw Util.missingProperty("serInfo", "SERInfo", reader)
        )
    }

    /**
     * Writes the single "SERInfo" key; a null entity is refused unless this adapter is wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProgramEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SERInfo")
        serInfoAdapter.toJson(writer, value_.serInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ProgramEntity" + ")"
}
