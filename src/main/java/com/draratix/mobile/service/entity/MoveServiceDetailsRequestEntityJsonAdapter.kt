/*
 * Converts MoveServiceDetailsRequestEntity to and from a JSON object holding one required key,
 * StartStopMoveDetails. The nested value is delegated to the adapter that Moshi supplies for
 * StartStopMoveDetails. fromJson fails if that key is absent or its value is null, and it ignores
 * any other key. toJson writes the single key and rejects a null entity.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MoveServiceDetailsRequestEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<MoveServiceDetailsRequestEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("StartStopMoveDetails")
    private val startStopMoveDetailsAdapter: JsonAdapter<StartStopMoveDetails> = moshi.adapter<StartStopMoveDetails>(
        StartStopMoveDetails::class.java, setOf<Annotation>(),
        "startStopMoveDetails"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(MoveServiceDetailsRequestEntity)"
    }

    override fun fromJson(reader: JsonReader): MoveServiceDetailsRequestEntity {
        reader.beginObject()
        var startStopMoveDetails: StartStopMoveDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, naming the property and
                // its JSON key.
                0 -> startStopMoveDetails =
                    startStopMoveDetailsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "startStopMoveDetails",
                        "StartStopMoveDetails", reader
                    )
                -1 -> {
                    // Unknown keys are dropped, and the name must be skipped before its value
                    // because selectName did not consume it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so an empty object such as {} also ends in missingProperty
        // here.
        return MoveServiceDetailsRequestEntity(
            startStopMoveDetails ?: throw missingProperty(
                "startStopMoveDetails",
                "StartStopMoveDetails", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MoveServiceDetailsRequestEntity?) {
        if (value_ == null) {
            // A null entity is refused instead of being written as JSON null.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("StartStopMoveDetails")
        startStopMoveDetailsAdapter.toJson(writer, value_.startStopMoveDetails)
        writer.endObject()
    }
}
