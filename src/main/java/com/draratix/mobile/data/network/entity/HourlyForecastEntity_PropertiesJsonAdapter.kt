/*
 * Reads the "properties" object of an hourly forecast, keeping only its "periods" array and
 * skipping every sibling key with its value. The list is parsed through a Moshi adapter built for
 * List<Period>, so each element is handed to the Period adapter; writing follows the same path in
 * reverse.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HourlyForecastEntity_PropertiesJsonAdapter(
    moshi: Moshi,
    ) : JsonAdapter<HourlyForecastEntity.Properties>() {

    private val options: JsonReader.Options = JsonReader.Options.of("periods")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter that
     * parses Period elements instead of untyped maps.
     */
    private val periodsAdapter: JsonAdapter<List<HourlyForecastEntity.Properties.Period>> =
        moshi.adapter<List<HourlyForecastEntity.Properties.Period>>(Types.newParameterizedType(List::class.java,
            HourlyForecastEntity.Properties.Period::class.java), emptySet(),
            "periods")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("HourlyForecastEntity.Properties").append(')')
    }

    override fun fromJson(reader: JsonReader): HourlyForecastEntity.Properties {
        var periods: List<HourlyForecastEntity.Properties.Period>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "periods" throws immediately, while an empty array passes and
                // gives an empty list.
                0 -> periods = periodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periods",
                        "periods", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "periods" never appeared, the object is rejected only after it has been fully read.
        return HourlyForecastEntity.Properties(
            periods = periods ?: throw Util.missingProperty("periods", "periods", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HourlyForecastEntity.Properties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("periods")
        periodsAdapter.toJson(writer, value_.periods)
        writer.endObject()
    }
}
