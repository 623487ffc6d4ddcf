/*
 * Converts the outer hourly-forecast JSON object, which must contain a non-null "properties"
 * object, to HourlyForecastEntity and back. The nested object is handed to the Properties adapter
 * obtained from Moshi. Any other top-level key is skipped together with its whole value, so extra
 * response data does not affect parsing.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HourlyForecastEntityJsonAdapter(
    moshi: Moshi,
    ) : JsonAdapter<HourlyForecastEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("properties")

    /**
     * This adapter comes from the Moshi instance passed in, so the nested type is parsed by
     * whatever adapter that instance resolves for it.
     */
    private val propertiesAdapter: JsonAdapter<HourlyForecastEntity.Properties> =
        moshi.adapter<HourlyForecastEntity.Properties>(HourlyForecastEntity.Properties::class.java,
            emptySet(), "properties")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HourlyForecastEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): HourlyForecastEntity {
        var properties: HourlyForecastEntity.Properties? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "properties" appears more than once, the last one wins; a JSON null throws
                // immediately.
                0 -> properties = propertiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "properties", "properties", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response that lacks "properties" fails here, after the whole object has been consumed.
        return HourlyForecastEntity(
            properties = properties ?: throw Util.missingProperty("properties", "properties",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HourlyForecastEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("properties")
        propertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
