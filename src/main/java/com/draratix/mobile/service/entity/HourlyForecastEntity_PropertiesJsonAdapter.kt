/*
 * Converts the forecast's properties object to and from HourlyForecastEntity.Properties, and its
 * only key that is read is "periods". fromJson requires that key to be present and non-null and
 * skips all others. toJson writes just that one key, so any other keys in the input are lost when
 * the object is read and then written.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class HourlyForecastEntity_PropertiesJsonAdapter(moshi: Moshi) :
    JsonAdapter<HourlyForecastEntity.Properties>() {
    val fieldNames: JsonReader.Options = JsonReader.Options.of("periods")

    /**
     * The adapter comes from the Moshi instance using the type returned by Types.newParameterizedType for Period, so
     * element handling follows whatever adapter Moshi resolves for Period.
     */
    val periodListAdapter: JsonAdapter<List<HourlyForecastEntity.Properties.Period>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HourlyForecastEntity.Properties.Period::class.java),
            emptySet(),
            "periods",
        )

    override fun fromJson(reader: JsonReader): HourlyForecastEntity.Properties {
        var periods: List<HourlyForecastEntity.Properties.Period>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and if "periods" appears twice the later
            // list wins.
            when (reader.selectName(this.fieldNames)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null list fails here, but an empty array is accepted and yields an
                // empty list.
                0 -> periods =
                    periodListAdapter.fromJson(
                        reader,
                    )
                        ?: throw Util.unexpectedNull("periods", "periods", reader)
            }
        }
        reader.endObject()

        // Reached only after the whole object has been read, and a missing "periods" key fails
        // with missingProperty.
        return HourlyForecastEntity.Properties(
            periods ?: throw Util.missingProperty("periods", "periods", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HourlyForecastEntity.Properties?,
    ) {
        // Rejects null instead of writing it, so nullable values need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("periods")
        periodListAdapter.toJson(writer, value_.periods)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(53) { append("GeneratedJsonAdapter(HourlyForecastEntity.Properties)") }
}
