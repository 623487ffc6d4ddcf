/*
 * Converts QueryStartPayload to and from JSON, mapping StartServiceResultForSecondStep to moveInfo
 * and Noun to noun. Neither property has a default, so fromJson needs no mask or reflected
 * constructor. It reads both keys into locals, calls the constructor directly, and fails when
 * moveInfo is absent or null. The MoveInfo object itself is parsed by whatever adapter Moshi
 * supplies for that class.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MoveServiceEligibilityEntity_QueryStartPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoveServiceEligibilityEntity.QueryStartPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "StartServiceResultForSecondStep",
        "Noun"
    )

    private val moveInfoAdapter: JsonAdapter<MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo> =
        moshi.adapter(MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo::class.java, emptySet(), "moveInfo")
    private val nounAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "noun")

    override fun fromJson(reader: JsonReader): MoveServiceEligibilityEntity.QueryStartPayload {
        reader.beginObject()
        var moveInfo: MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo? = null
        var noun: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    moveInfo = moveInfoAdapter.fromJson(reader)
                    // An explicit null is rejected at once; a missing key is caught when the
                    // constructor is called below.
                    if (moveInfo == null) {
                        throw Util.unexpectedNull("moveInfo", "StartServiceResultForSecondStep", reader)
                    }
                }
                // noun is nullable, so a null or absent Noun simply leaves it null.
                1 -> noun = nounAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MoveServiceEligibilityEntity.QueryStartPayload(
            moveInfo 
                ?: throw Util.missingProperty("moveInfo", "StartServiceResultForSecondStep", reader),
            noun
        )
    }

    override fun toJson(writer: JsonWriter, value: MoveServiceEligibilityEntity.QueryStartPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written; a null noun is passed to the String adapter unchanged.
        writer.beginObject()
        writer.name("StartServiceResultForSecondStep")
        moveInfoAdapter.toJson(writer, value.moveInfo)
        writer.name("Noun")
        nounAdapter.toJson(writer, value.noun)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MoveServiceEligibilityEntity.QueryStartPayload)"
}
