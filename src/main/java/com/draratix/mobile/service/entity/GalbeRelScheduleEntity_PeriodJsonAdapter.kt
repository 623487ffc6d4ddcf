/*
 * Reads and writes the Period object, which holds two integer temperatures and a start time
 * string. Unlike the schedule adapter, it checks no field for null or presence. A missing key or a
 * JSON null leaves that field null in the resulting Period.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GalbeRelScheduleEntity_PeriodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalbeRelScheduleEntity.Period>() {
    /**
     * The indices follow this order (coolTemp 0, heatTemp 1, startTime 2) and must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coolTemp", "heatTemp",
            "startTime")

    /**
     * The boxed Int type is used so null values read and write as null. Both temperatures share
     * this one instance.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "coolTemp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "startTime")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("GalbeRelScheduleEntity.Period").append(')') }

    override fun fromJson(reader: JsonReader): GalbeRelScheduleEntity.Period {
        var coolTemp: Int? = null
        var heatTemp: Int? = null
        var startTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // None of these three branches throws on null, so {"heatTemp":68} yields coolTemp
                // = null and startTime = null.
                0 -> coolTemp = intAdapter.fromJson(reader)
                1 -> heatTemp = intAdapter.fromJson(reader)
                2 -> startTime = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skips the unknown key together with its full value, so unrelated fields sent
                    // alongside a period are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is required here, so an empty object {} gives a Period with all three fields
        // null.
        return GalbeRelScheduleEntity.Period(
            coolTemp = coolTemp,
            heatTemp = heatTemp,
            startTime = startTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: GalbeRelScheduleEntity.Period?) {
        if (value_ == null) {
            // Null periods are rejected here as well; the schedule adapter reaches this only with
            // non-null periods.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coolTemp")
        // The nullable temperatures are handed to the adapter unchanged, including null.
        intAdapter.toJson(writer, value_.coolTemp)
        writer.name("heatTemp")
        intAdapter.toJson(writer, value_.heatTemp)
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.endObject()
    }
}
