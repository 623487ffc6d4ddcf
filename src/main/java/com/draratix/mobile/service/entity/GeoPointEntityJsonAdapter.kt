/*
 * Reads and writes a JSON object with the keys "id", "type" and "properties" as a GeoPointEntity,
 * and all three keys are required and must be non-null. fromJson walks the object once and matches
 * each key by its index in fieldNames. It sends "id" and "type" to one shared String adapter and
 * "properties" to the nested Properties adapter. It builds the entity only after the closing
 * brace, and toJson writes the same three keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoPointEntityJsonAdapter(moshi: Moshi) : JsonAdapter<GeoPointEntity>() {
    /**
     * The order matters because selectName returns the position of the matched key, so branches 0,
     * 1 and 2 in fromJson must line up with these strings.
     */
    val fieldNames: JsonReader.Options = JsonReader.Options.of("id", "type", "properties")

    /**
     * This one instance also decodes and encodes "type", because both fields are plain Strings.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    val propertiesAdapter: JsonAdapter<GeoPointEntity.Properties> =
        moshi.adapter(
            GeoPointEntity.Properties::class.java,
            emptySet(),
            "properties",
        )

    override fun fromJson(reader: JsonReader): GeoPointEntity {
        var id: String? = null
        var type: String? = null
        var properties: GeoPointEntity.Properties? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped together with their values, and a repeated known key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(this.fieldNames)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required field fails here with unexpectedNull, while
                // a key that never appears fails after the loop with missingProperty.
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                1 -> type =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )

                2 -> properties =
                    propertiesAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("properties", "properties", reader)
            }
        }
        reader.endObject()

        // The null checks run in constructor-argument order, so when several keys are missing the
        // error names id first.
        return GeoPointEntity(
            id ?: throw Util.missingProperty("id", "id", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            properties ?: throw Util.missingProperty("properties", "properties", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GeoPointEntity?,
    ) {
        // This adapter rejects null instead of writing it, so callers that may hold null need the
        // nullSafe() wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("properties")
        propertiesAdapter.toJson(writer, value_.properties)

        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(GeoPointEntity)") }
}
