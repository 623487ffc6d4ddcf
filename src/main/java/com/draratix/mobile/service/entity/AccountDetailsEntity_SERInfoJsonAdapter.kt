/*
 * Converts between JSON and AccountDetailsEntity.SERInfo, a string flag plus a list of
 * SEREventEntity results. fromJson accepts the two keys in any order and rejects explicit nulls.
 * It clears bit 0 for ControlGroupFlag and bit 1 for eventResults. With both present it calls the
 * plain constructor; otherwise the cached default-arguments constructor fills in declared
 * defaults. toJson writes both keys under the same JSON names used for reading.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [com.squareup.moshi.JsonAdapter] for [AccountDetailsEntity.SERInfo]. */
class AccountDetailsEntity_SERInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountDetailsEntity.SERInfo>() {
    /**
     * The JSON key "ControlGroupFlag" is capitalized while the property is controlGroupFlag; index
     * 0 and 1 here must match the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ControlGroupFlag", "eventResults")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "controlGroupFlag")
    /**
     * The parameterized List<SEREventEntity> type lets Moshi build a list adapter that decodes
     * each element with the adapter it finds for SEREventEntity.
     */
    private val listAdapter: JsonAdapter<List<SEREventEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SEREventEntity::class.java),
            emptySet(),
            "eventResults",
        )

    @Volatile
    private var constructorRef: Constructor<AccountDetailsEntity.SERInfo>? = null

    override fun fromJson(reader: JsonReader): AccountDetailsEntity.SERInfo {
        var controlGroupFlag: String? = null
        var eventResults: List<SEREventEntity>? = null
        // One cleared bit per property that was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    controlGroupFlag =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "controlGroupFlag",
                                "ControlGroupFlag",
                                reader,
                            )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    eventResults =
                        listAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "eventResults",
                                "eventResults",
                                reader,
                            )
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 of -1 gives -4; if only eventResults arrived, mask0 is -2, so bit
        // 0 stays set and the reflective branch runs.
        if (mask0 == -4) {
            // Every property was present.
            return AccountDetailsEntity.SERInfo(
                controlGroupFlag = controlGroupFlag as String,
                eventResults = eventResults as List<SEREventEntity>,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<AccountDetailsEntity.SERInfo> =
                this.constructorRef
                    ?: AccountDetailsEntity.SERInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The constructor is looked up with raw List::class.java because generic types are
            // erased in the JVM signature; set bits in mask0 mark which of the two arguments take
            // their declared defaults, and the final null fills the marker slot.
            return localConstructor.newInstance(controlGroupFlag, eventResults, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountDetailsEntity.SERInfo?,
    ) {
        // Null input throws rather than writing JSON null; nullSafe() wraps the adapter for
        // nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ControlGroupFlag")
        stringAdapter.toJson(writer, value_.controlGroupFlag)
        writer.name("eventResults")
        listAdapter.toJson(writer, value_.eventResults)
        writer.endObject()
    }

    /**
     * 50 = 21 for "GeneratedJsonAdapter(" + 28 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("AccountDetailsEntity.SERInfo").append(')') }
}
