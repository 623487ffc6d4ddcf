/*
 * Converts one WorkdaysEntity.Day to and from a JSON object with key and value fields. Neither
 * property has a default, so fromJson uses no mask and no reflection. It gathers both values in
 * nullable locals and calls the constructor directly, failing when either one is missing or null.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

internal class WorkdaysEntity_DayJsonAdapter(moshi: Moshi) : JsonAdapter<WorkdaysEntity.Day>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "index")
    /**
     * Moshi has no built-in LocalDate adapter, so the Moshi instance passed in must have one
     * registered, or this lookup fails when the adapter is built.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): WorkdaysEntity.Day {
        reader.beginObject()
        var index: String? = null
        var date: LocalDate? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    index = stringAdapter.fromJson(reader)
                    if (index == null) {
                        // A JSON null is reported as unexpectedNull, which is distinct from an
                        // absent key reported by missingProperty below.
                        throw Util.unexpectedNull("index", "key", reader)
                    }
                }
                1 -> {
                    date = localDateAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Each elvis throws only when its key never appeared, naming the property and the JSON
        // key; a repeated key keeps its last value.
        return WorkdaysEntity.Day(index ?: throw Util.missingProperty("index", "key", reader), date ?: throw Util.missingProperty("date", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value: WorkdaysEntity.Day?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.index)
        writer.name("value")
        localDateAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(WorkdaysEntity.Day)") }
}
