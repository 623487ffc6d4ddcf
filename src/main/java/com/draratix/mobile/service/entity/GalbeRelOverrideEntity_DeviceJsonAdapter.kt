/*
 * Converts GalbeRelOverrideEntity.Device to and from a JSON object with two required string keys.
 * fromJson collects programName and serialNumber while skipping unknown keys, then builds the
 * Device. toJson writes both keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class `GalbeRelOverrideEntity_DeviceJsonAdapter`(
    moshi: Moshi,
) : JsonAdapter<GalbeRelOverrideEntity.Device>() {
    private val options: JsonReader.Options =
        JsonReader
            .Options
            .of(
                "programName",
                "serialNumber",
            )

    /**
     * Despite its name, this non-null String adapter is shared by both programName and
     * serialNumber.
     */
    private val programNameAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "programName",
        )

    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("GalbeRelOverrideEntity.Device")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GalbeRelOverrideEntity.Device {
        var programName: String? = null
        var serialNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order in options. Setting either key to JSON null stops
            // parsing with unexpectedNull.
            when (reader.selectName(options)) {
                0 -> {
                    programName =
                        programNameAdapter
                            .fromJson(reader) ?: throw unexpectedNull("programName", "programName", reader)
                }

                1 -> {
                    serialNumber =
                        programNameAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "serialNumber",
                            "serialNumber",
                            reader,
                        )
                }

                -1 -> {
                    // Unrecognized keys are skipped together with their values, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required. A key that never appeared leaves its local null, which throws
        // missingProperty here after the whole object has been consumed.
        return GalbeRelOverrideEntity.Device(
            programName = programName ?: throw missingProperty("programName", "programName", reader),
            serialNumber = serialNumber ?: throw missingProperty("serialNumber", "serialNumber", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GalbeRelOverrideEntity.Device?,
    ) {
        // A null Device cannot be written directly; wrap the adapter with nullSafe for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("programName")
        programNameAdapter.toJson(writer, value.programName)
        writer.name("serialNumber")
        programNameAdapter.toJson(writer, value.serialNumber)
        writer.endObject()
    }
}
