/*
 * Converts GalbeRelOverrideEntity to and from a JSON object using the five keys in options.
 * fromJson reads the object key by key. It hands the nested device to a Device adapter obtained
 * from Moshi and the three timestamps to one shared Date adapter, then builds the entity once the
 * object ends. toJson writes the same keys back in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

class `GalbeRelOverrideEntityJsonAdapter`(
    moshi: Moshi,
) : JsonAdapter<GalbeRelOverrideEntity>() {
    private val options: JsonReader.Options =
        JsonReader
            .Options
            .of(
                "device",
                "status",
                "created",
                "start",
                "stop",
            )

    private val deviceAdapter: JsonAdapter<GalbeRelOverrideEntity.Device> =
        moshi.adapter(
            GalbeRelOverrideEntity.Device::class.java,
            emptySet(),
            "device",
        )

    private val statusAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    /**
     * A single Date adapter is reused for all three date fields: created, start and stop.
     */
    private val dateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "created",
        )

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("GalbeRelOverrideEntity")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GalbeRelOverrideEntity {
        var device: GalbeRelOverrideEntity.Device? = null
        var status: String? = null
        var created: Date? = null
        var start: Date? = null
        var stop: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, so these branch
            // numbers must stay aligned with that list's order. Unknown keys yield -1.
            when (reader.selectName(options)) {
                0 -> {
                    device =
                        deviceAdapter.fromJson(reader) ?: throw unexpectedNull("device", "device", reader)
                }

                1 -> {
                    status = statusAdapter.fromJson(reader)
                }

                2 -> {
                    created = dateAdapter.fromJson(reader)
                }

                3 -> {
                    start = dateAdapter.fromJson(reader)
                }

                4 -> {
                    stop = dateAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // device is the only required key. An explicit JSON null fails inside the loop with
        // unexpectedNull, while an absent key fails here with missingProperty. The other fields
        // simply stay null when absent.
        return GalbeRelOverrideEntity(
            device = device ?: throw missingProperty("device", "device", reader),
            status = status,
            created = created,
            start = start,
            stop = stop,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GalbeRelOverrideEntity?,
    ) {
        // Null entities are rejected rather than written as JSON null; callers that need that must
        // wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        deviceAdapter.toJson(writer, value.device)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("created")
        dateAdapter.toJson(writer, value.created)
        writer.name("start")
        dateAdapter.toJson(writer, value.start)
        writer.name("stop")
        dateAdapter.toJson(writer, value.stop)
        writer.endObject()
    }
}
