/*
 * Converts between a JSON object and MeterPingEntity.MeterInfoEntity for Moshi. fromJson reads the
 * four keys in any order into locals and records each key it sees by clearing one bit in a mask.
 * If all four keys arrived, it calls the primary constructor. Otherwise it calls the reflective
 * default-argument constructor and passes the mask, so the missing parameters take their declared
 * defaults. toJson writes all four keys back in a fixed order.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MeterPingEntity_MeterInfoEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<MeterPingEntity.MeterInfoEntity>() {

    /**
     * selectName returns a key's position in this list, so the when branches 0 to 3 depend on this
     * order; reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pingResult",
        "voltageResult",
        "preCheckSuccess",
        "voltageReads"
    )


    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPowerResult")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "voltageReads")

    @Volatile
    private var constructorRef: Constructor<MeterPingEntity.MeterInfoEntity>? = null

    /**
     * The capacity of 53 adds one for the closing parenthesis to the two lengths noted below, so
     * the builder never grows.
     */
    override fun toString(): String {

        //length of GeneratedJsonAdapter( is 21
        //length of MeterPingEntity.MeterInfoEntity is 31
        val builder = StringBuilder(53)
        builder.append("GeneratedJsonAdapter(")
        builder.append("MeterPingEntity.MeterInfoEntity")
        builder.append(')')
        return builder.toString()
    }


    override fun fromJson(reader: JsonReader): MeterPingEntity.MeterInfoEntity {
        var isPowerResult: Boolean? = false
        var isVoltageResult: Boolean? = false
        var isPreCheckSuccess: Boolean? = false
        var voltageReads: String? = null
        // The mask starts with every bit set, and bits 0 to 3 are cleared as pingResult,
        // voltageResult, preCheckSuccess and voltageReads are read; a repeated key leaves its bit
        // cleared and keeps the last value.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three Boolean keys throws instead of falling back
                    // to false.
                    isPowerResult = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPowerResult", "pingResult", reader)
                    mask = mask and 0xfffffffe.toInt() // 1.inv()
                }
                1 -> {
                    isVoltageResult = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isVoltageResult", "voltageResult",
                            reader)
                    mask = mask and 0xfffffffd.toInt() // 2.inv()
                }
                2 -> {
                    isPreCheckSuccess = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPreCheckSuccess",
                            "preCheckSuccess",
                            reader)
                    mask = mask and 0xfffffffb.toInt() // 4.inv()
                }
                3 -> {
                    // Unlike the flags, a null string is accepted here and still clears bit 3, so
                    // an explicit null replaces the default.
                    voltageReads = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt() // 8.inv()
                }
                //check for unknown names in the JSON response
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only pingResult and voltageReads are present, clearing bits 0 and 3 of -1
        // gives 0xfffffff6, which fails this test, so the reflective path runs with bits 1 and 2
        // still set.
        return if (mask == 0xfffffff0.toInt()) {
            MeterPingEntity.MeterInfoEntity(
                isPowerResult = isPowerResult!!,
                isVoltageResult = isVoltageResult!!,
                isPreCheckSuccess = isPreCheckSuccess!!,
                voltageReads = voltageReads
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = MeterPingEntity.MeterInfoEntity::class.java.getDeclaredConstructor(
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // The false placeholders for missing flags are ignored wherever their mask bit is set;
            // the trailing null fills the marker parameter.
            localConstructor!!.newInstance(
                isPowerResult,
                isVoltageResult,
                isPreCheckSuccess,
                voltageReads,
                mask,
                null)
        }


    }

    override fun toJson(writer: JsonWriter, value_: MeterPingEntity.MeterInfoEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pingResult")
        booleanAdapter.toJson(writer, value_.isPowerResult)
        writer.name("voltageResult")
        booleanAdapter.toJson(writer, value_.isVoltageResult)
        writer.name("preCheckSuccess")
        booleanAdapter.toJson(writer, value_.isPreCheckSuccess)
        writer.name("voltageReads")
        stringAdapter.toJson(writer, value_.voltageReads)
        writer.endObject()
    }





}
