/*
 * Converts the summary object with its two required lists. It delegates every element to list
 * adapters built for Device and Program. fromJson collects each list, fails on a null or missing
 * list, and builds the entity after the object closes. toJson writes "devices" then "programs".
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GalbeRelSummaryEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalbeRelSummaryEntity>() {
    /**
     * "devices" is index 0 and "programs" is 1, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("devices", "programs")

    /**
     * Types.newParameterizedType builds List<Device> at runtime, because List::class alone has
     * lost its element type. Moshi then returns a list adapter that uses Device's adapter for each
     * element.
     */
    private val deviceListAdapter: JsonAdapter<List<GalbeRelSummaryEntity.Device>> =
            moshi.adapter<List<GalbeRelSummaryEntity.Device>>(Types.newParameterizedType(List::class.java, GalbeRelSummaryEntity.Device::class.java),
            emptySet(), "devices")

    /**
     * Built the same way for Program elements, so each startDate goes through whatever Date
     * adapter the Moshi instance has.
     */
    private val programListAdapter: JsonAdapter<List<GalbeRelSummaryEntity.Program>> =
        moshi.adapter<List<GalbeRelSummaryEntity.Program>>(Types.newParameterizedType(List::class.java, GalbeRelSummaryEntity.Program::class.java),
            emptySet(), "programs")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GalbeRelSummaryEntity").append(')') }

    override fun fromJson(reader: JsonReader): GalbeRelSummaryEntity {
        var devices: List<GalbeRelSummaryEntity.Device>? = null
        var programs : List<GalbeRelSummaryEntity.Program>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array [] is accepted and becomes an empty list; only null is
                    // rejected.
                    devices = deviceListAdapter.fromJson(reader)
                    if (devices == null) {
                        throw unexpectedNull("devices", "devices", reader)
                    }
                }
                1 -> {
                    programs = programListAdapter.fromJson(reader)
                    if (programs == null) {
                        throw unexpectedNull("programs", "programs", reader)
                    }
                }
                -1 -> {
                    // Any other top-level key is skipped along with its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both lists are required. For example, {"devices":[]} parses the devices but then throws
        // missingProperty for programs.
        return GalbeRelSummaryEntity(
            devices = devices ?: throw missingProperty("devices", "devices", reader),
            programs = programs ?: throw missingProperty("programs", "programs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GalbeRelSummaryEntity?) {
        if (value_ == null) {
            // Top-level null is rejected; wrap with nullSafe() for nullable output.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("devices")
        deviceListAdapter.toJson(writer, value_.devices)
        writer.name("programs")
        programListAdapter.toJson(writer, value_.programs)
        writer.endObject()
    }
}
