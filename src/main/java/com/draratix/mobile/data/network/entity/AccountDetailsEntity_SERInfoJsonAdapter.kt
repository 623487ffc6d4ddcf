/*
 * Reads and writes SERInfo as a JSON object with a string under the key ControlGroupFlag and a
 * list of SEREventEntity under eventResults. Both are non-null. A JSON null throws, while a
 * missing key keeps its mask bit set and sends construction through the cached default-argument
 * constructor, so the declared default applies. toJson writes both values back with the same key
 * spelling.
 */
package com.draratix.mobile.data.network.entity

import com.draratix.mobile.data.network.entity.AccountDetailsEntity.SERInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [AccountDetailsEntity.SERInfo].
 */
class AccountDetailsEntity_SERInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SERInfo>() {
    @field:Volatile
    private var constructorRef: Constructor<SERInfo>? = null

    /**
     * Index 0 is bit 0 (controlGroupFlag) and index 1 is bit 1 (eventResults); the key's capital C
     * differs from the property name.
     */
    private val options = JsonReader.Options.of("ControlGroupFlag", "eventResults")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "controlGroupFlag")
    /**
     * The List<SEREventEntity> parameterized type sends each element through the SEREventEntity
     * adapter.
     */
    private val eventAdapter: JsonAdapter<List<SEREventEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SEREventEntity::class.java),
        emptySet(),
        "eventResults",
    )

    /**
     * Returns a SERInfo; unknown keys are skipped and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SERInfo {
        // A set bit means the constructor default is used for that property
        var maskValue = -1
        reader.beginObject()
        var controlGroupFlag: String? = null
        var eventResults: List<SEREventEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    controlGroupFlag = stringAdapter.fromJson(reader)
                    if (controlGroupFlag == null) {
                        // The error names the property controlGroupFlag and the JSON key
                        // ControlGroupFlag separately, since they differ in case.
                        throw Util.unexpectedNull(
                            "controlGroupFlag",
                            "ControlGroupFlag",
                            reader,
                        )
                    }
                    maskValue = maskValue and 1.inv()
                }
                1 -> {
                    eventResults = eventAdapter.fromJson(reader)
                    if (eventResults == null) {
                        throw Util.unexpectedNull(
                            "eventResults",
                            "eventResults",
                            reader,
                        )
                    }
                    maskValue = maskValue and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. With only eventResults present, the mask would be -3
        // (bit 0 still set) and the reflective path is taken.
        if (maskValue == -4) {
            return SERInfo(
                controlGroupFlag = controlGroupFlag!!,
                eventResults = eventResults!!,
            )
        } else {
            // The constructor takes a String, a List, an int mask and the marker, and is cached
            // after the first lookup.
            val localRef: Constructor<SERInfo> = constructorRef
                ?: SERInfo::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    java.util.List::class.java,
                    Integer::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Properties whose bits are still set get their declared defaults; the trailing null
            // fills the marker parameter.
            return localRef.newInstance(
                controlGroupFlag,
                eventResults,
                maskValue,
                null,
            )
        }
    }

    /**
     * Writes controlGroupFlag under ControlGroupFlag and eventResults under its own name, so the
     * output reads back through options.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: SERInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ControlGroupFlag")
        stringAdapter.toJson(
            writer,
            value_.controlGroupFlag,
        )
        writer.name("eventResults")
        eventAdapter.toJson(
            writer,
            value_.eventResults,
        )
        writer.endObject()
    }

    override fun toString(): String {
        // 50 is the exact length: 21 for the prefix, 28 for the class name and 1 for the
        // parenthesis.
        val sb = StringBuilder(50).apply {
            append("GeneratedJsonAdapter(")
            append("AccountDetailsEntity.SERInfo")
        }
        sb.append(')')
        return sb.toString()
    }
}
