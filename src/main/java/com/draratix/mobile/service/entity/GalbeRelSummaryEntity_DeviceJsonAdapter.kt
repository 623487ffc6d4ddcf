/*
 * Maps a device between JSON and GalbeRelSummaryEntity.Device. This adapter renames the property
 * deviceId to the key "serialNumber" and programArray to "programs" in both directions. fromJson
 * requires all four keys and reports errors with both the property name and the JSON key. toJson
 * writes the JSON names back, so its output can be read again by fromJson.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GalbeRelSummaryEntity_DeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalbeRelSummaryEntity.Device>() {
    /**
     * Indices 0 to 3 follow this order: "serialNumber", "programs", "name", "type". The when
     * branches depend on this.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serialNumber",
            "programs", "name", "type")

    /**
     * One String adapter serves deviceId, name and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deviceId")

    /**
     * List<String> is built as a parameterized type so the list adapter reads each element as a
     * String.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "programArray")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GalbeRelSummaryEntity.Device").append(')') }

    override fun fromJson(reader: JsonReader): GalbeRelSummaryEntity.Device {
        var deviceId: String? = null
        var programArray: List<String>? = null
        var name: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        // The error pairs the property name deviceId with the key serialNumber it
                        // was read from.
                        throw unexpectedNull("deviceId", "serialNumber", reader)
                    }
                }
                1 -> {
                    // A JSON null list fails here; an empty array is kept as an empty list.
                    programArray = stringListAdapter.fromJson(reader)
                    if (programArray == null) {
                        throw unexpectedNull("programArray", "programs", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are dropped along with their values, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in this order. {"serialNumber":"A1","name":"n","type":"t"}
        // throws missingProperty("programArray", "programs"), and the first absent field is the
        // one reported.
        return GalbeRelSummaryEntity.Device(
            deviceId = deviceId ?: throw missingProperty("deviceId", "serialNumber", reader),
            programArray = programArray ?: throw missingProperty("programArray", "programs",
                    reader),
            name = name ?: throw missingProperty("name", "name", reader),
            type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GalbeRelSummaryEntity.Device?) {
        if (value_ == null) {
            // Null devices are rejected here; a list holding null elements reaches this check for
            // each such element.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes deviceId back under "serialNumber", matching the key fromJson reads.
        writer.name("serialNumber")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("programs")
        stringListAdapter.toJson(writer, value_.programArray)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
