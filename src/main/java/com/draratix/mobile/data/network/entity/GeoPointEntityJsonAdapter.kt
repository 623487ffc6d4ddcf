/*
 * Reads and writes a JSON object with the keys "id", "type" and "properties" as a GeoPointEntity.
 * The two strings go through one shared String adapter, and the nested object goes to the adapter
 * Moshi supplies for GeoPointEntity.Properties. fromJson fills three local slots in whatever order
 * the keys arrive and builds the entity only after the object closes, so all three keys are
 * required and none may be JSON null. toJson emits the same three keys in a fixed order.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoPointEntityJsonAdapter(
    moshi: Moshi,
    ) : JsonAdapter<GeoPointEntity>() {

    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "id")

    private val propertiesAdapter: JsonAdapter<GeoPointEntity.Properties> = moshi.adapter<GeoPointEntity.Properties>(
        GeoPointEntity.Properties::class.java,
        emptySet(), "properties")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GeoPointEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): GeoPointEntity {
        var id: String? = null
        var type: String? = null
        var properties: GeoPointEntity.Properties? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, its last value wins; an explicit null fails at once
                // instead of at the end.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> properties = propertiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "properties", "properties", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    }
                }
            }
        // Missing keys can only be detected here, after the whole object is read, because each key
        // may appear anywhere in it.
        reader.endObject()
        return GeoPointEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            properties = properties ?: throw Util.missingProperty("properties", "properties", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: GeoPointEntity?) {
        // Nulls are rejected outright; a caller that needs null output wraps this adapter with
        // nullSafe().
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
}
