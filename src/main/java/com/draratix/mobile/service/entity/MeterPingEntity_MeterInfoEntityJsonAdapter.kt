/*
 * Reads and writes MeterPingEntity.MeterInfoEntity as a JSON object whose keys pingResult,
 * voltageResult, preCheckSuccess and voltageReads map to its four properties. fromJson fills
 * locals and clears one mask bit for each key it sees. It calls the plain constructor only when
 * all four keys appeared. Otherwise it calls the reflective default-argument constructor, which
 * fills the missing properties from their declared defaults. toJson writes all four keys in a
 * fixed order.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.MeterPingEntity.MeterInfoEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Kotlin JSON writer/reader for [MeterInfoEntity] (Moshi style). */
class MeterPingEntity_MeterInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MeterInfoEntity>() {
    private val options = JsonReader.Options.of(
        "pingResult",
        "voltageResult",
        "preCheckSuccess",
        "voltageReads"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPowerResult")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "voltageReads")

    @Volatile
    private var cachedConstructor: Constructor<MeterInfoEntity>? = null

    override fun fromJson(reader: JsonReader): MeterInfoEntity {
        // These false starting values matter only on the plain-constructor path; when a key is
        // missing its bit stays set, and the constructor uses the declared default instead.
        var isPowerResult: Boolean? = false
        var isVoltageResult: Boolean? = false
        var isPreCheckSuccess: Boolean? = false
        var voltageReads: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isPowerResult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPowerResult", "pingResult", reader)
                    // The keys clear bits 0 to 3 in order: and -2, and -3, and -5, and -9.
                    mask0 = mask0 and -2
                }
                1 -> {
                    isVoltageResult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVoltageResult", "voltageResult", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    isPreCheckSuccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPreCheckSuccess", "preCheckSuccess", reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    // Unlike the three booleans, a JSON null is accepted and kept here, so an
                    // explicit null overrides the "" default.
                    voltageReads = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every key was read. The casts hold
        // because each boolean was assigned a non-null value.
        return if (mask0 == -16) {
            MeterInfoEntity(
                isPowerResult = isPowerResult as Boolean,
                isVoltageResult = isVoltageResult as Boolean,
                isPreCheckSuccess = isPreCheckSuccess as Boolean,
                voltageReads = voltageReads,
            )
        } else {
            // The parameter types must follow the property order, then the int mask and the
            // marker. The constructor is looked up once and stored in the volatile field for later
            // calls.
            val localConstructor: Constructor<MeterInfoEntity> = cachedConstructor ?: run {
                val constructor = MeterInfoEntity::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = constructor
                constructor
            }
            // Example: if only pingResult and voltageReads are present, the mask is -1 and -2 and
            // -9 = -10. Bits 1 and 2 stay set, so isVoltageResult and isPreCheckSuccess take their
            // default false.
            localConstructor.newInstance(
                isPowerResult,
                isVoltageResult,
                isPreCheckSuccess,
                voltageReads,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MeterInfoEntity?) {
        // Null values are rejected; wrap this adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pingResult")
        booleanAdapter.toJson(writer, value.isPowerResult)
        writer.name("voltageResult")
        booleanAdapter.toJson(writer, value.isVoltageResult)
        writer.name("preCheckSuccess")
        booleanAdapter.toJson(writer, value.isPreCheckSuccess)
        writer.name("voltageReads")
        stringAdapter.toJson(writer, value.voltageReads)
        writer.endObject()
    }

    /**
     * The capacity of 53 equals the length of the fixed name, so the builder never grows.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(MeterPingEntity.MeterInfoEntity)")
    }
}
