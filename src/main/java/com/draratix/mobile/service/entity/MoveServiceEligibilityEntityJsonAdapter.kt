/*
 * Converts MoveServiceEligibilityEntity to and from JSON and hands the nested payload to the
 * adapter Moshi supplies for QueryStartPayload. fromJson requires seamlessflag to be present and
 * non-null. It tracks only whether queryStartPayload appeared, so an absent payload takes the
 * class's null default through a reflected defaults-aware constructor that is cached after first
 * use.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MoveServiceEligibilityEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoveServiceEligibilityEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seamlessflag",
        "queryStartPayload"
    )

    private val seamlessFlagAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "seamlessFlag")
    private val queryStartPayloadAdapter: JsonAdapter<MoveServiceEligibilityEntity.QueryStartPayload> =
        moshi.adapter(MoveServiceEligibilityEntity.QueryStartPayload::class.java, emptySet(), "queryStartPayload")

    @Volatile
    private var constructorRef: Constructor<MoveServiceEligibilityEntity>? = null

    override fun fromJson(reader: JsonReader): MoveServiceEligibilityEntity {
        // Only bit 1 (value 2), for queryStartPayload, is ever cleared; seamlessFlag has no
        // default, so it is checked for null instead.
        var mask = -1
        var seamlessFlag: String? = null
        var queryStartPayload: MoveServiceEligibilityEntity.QueryStartPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    seamlessFlag = seamlessFlagAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull, while an absent key is
                    // reported later as missingProperty.
                    if (seamlessFlag == null) {
                        throw Util.unexpectedNull("seamlessFlag", "seamlessflag", reader)
                    }
                }
                1 -> {
                    queryStartPayload = queryStartPayloadAdapter.fromJson(reader)
                    // -3 is -1 with bit 1 cleared.
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        // Equal to -3 only when queryStartPayload was read, even if its value was null, so the
        // primary constructor is enough. When the key is absent, mask stays -1 and the default
        // null is used.
        return if (mask == -3) {
            val result = seamlessFlag 
                ?: throw Util.missingProperty("seamlessFlag", "seamlessflag", reader)
            MoveServiceEligibilityEntity(result, queryStartPayload)
        } else {
            val constructor = constructorRef ?: MoveServiceEligibilityEntity::class.java.getDeclaredConstructor(
                String::class.java,
                MoveServiceEligibilityEntity.QueryStartPayload::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            
            // Checked on both paths, so a missing seamlessflag fails with the same error whichever
            // constructor is chosen.
            val result = seamlessFlag 
                ?: throw Util.missingProperty("seamlessFlag", "seamlessflag", reader)
            
            constructor.newInstance(result, queryStartPayload, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MoveServiceEligibilityEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seamlessflag")
        seamlessFlagAdapter.toJson(writer, value.seamlessFlag)
        writer.name("queryStartPayload")
        queryStartPayloadAdapter.toJson(writer, value.queryStartPayload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MoveServiceEligibilityEntity)"
}
