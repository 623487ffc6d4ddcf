/*
 * Reads and writes MeterPingPrecheckEntity for Moshi using a single meterPing key. fromJson clears
 * bit 0 of a mask when the key appears and then calls the primary constructor. Otherwise it looks
 * up and caches the default-argument constructor, so the class's false default applies. toJson
 * always writes the key.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MeterPingPrecheckEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MeterPingPrecheckEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("meterPing")

    /**
     * The boxed Boolean type lets a JSON null arrive as null instead of failing, which matches the
     * nullable property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "meterPing")

    @Volatile
    private var constructorRef: Constructor<MeterPingPrecheckEntity>? = null

    override fun toString(): String {

        //length of GeneratedJsonAdapter( is 21
        //length of MeterPingPrecheckEntity is 23
        val builder = StringBuilder(45)
        builder.append("GeneratedJsonAdapter(")
        builder.append("MeterPingPrecheckEntity")
        builder.append(')')
        return builder.toString()

    }

    override fun fromJson(reader: JsonReader): MeterPingPrecheckEntity {
        var meterPing: Boolean? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    meterPing = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt() // 0xfffffffe is "1.inv()"
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Examples: {} leaves the mask at -1, so the reflective path yields meterPing false;
        // {"meterPing":null} gives 0xfffffffe, and the primary constructor stores null.
        return if (mask == 0xfffffffe.toInt()) {
            MeterPingPrecheckEntity(meterPing = meterPing)
        } else {
            var localConstructor: Constructor<MeterPingPrecheckEntity>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = MeterPingPrecheckEntity::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Bit 0 is still set here, which tells the constructor to use its default; the
            // trailing null fills the marker parameter.
            localConstructor!!.newInstance(meterPing, mask, null)
        }

    }

    override fun toJson(writer: JsonWriter, value: MeterPingPrecheckEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meterPing")
        booleanAdapter.toJson(writer, value.meterPing)
        writer.endObject()
    }


}
