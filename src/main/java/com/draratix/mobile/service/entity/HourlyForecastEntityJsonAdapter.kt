/*
 * Converts the top-level hourly forecast object to and from HourlyForecastEntity, and its only key
 * that is read is "properties". The nested object goes to the Properties adapter that Moshi
 * supplies, and the whole entity is built only after the closing brace. The key must be present
 * and non-null, and all other keys are skipped.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HourlyForecastEntityJsonAdapter(moshi: Moshi) : JsonAdapter<HourlyForecastEntity>() {
    val fieldNames: JsonReader.Options = JsonReader.Options.of("properties")

    val propertiesAdapter: JsonAdapter<HourlyForecastEntity.Properties> =
        moshi.adapter(
            HourlyForecastEntity.Properties::class.java,
            emptySet(),
            "properties",
        )

    override fun fromJson(reader: JsonReader): HourlyForecastEntity {
        var properties: HourlyForecastEntity.Properties? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than "properties" is skipped whole, nested values included, and a
            // repeated "properties" key keeps the last value.
            when (reader.selectName(this.fieldNames)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> properties =
                    propertiesAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("properties", "properties", reader)
            }
        }
        reader.endObject()

        // A missing key fails here with missingProperty, while an explicit null already failed
        // inside the loop with unexpectedNull.
        return HourlyForecastEntity(
            properties ?: throw Util.missingProperty("properties", "properties", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HourlyForecastEntity?,
    ) {
        // Rejects null instead of writing it, so nullable values need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("properties")
        propertiesAdapter.toJson(writer, value_.properties)

        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(HourlyForecastEntity)") }
}
