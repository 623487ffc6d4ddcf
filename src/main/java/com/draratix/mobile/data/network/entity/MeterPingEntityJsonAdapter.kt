/*
 * Converts MeterPingEntity to and from JSON with Moshi, reading only the "meterInfo" key and
 * skipping any other. A one-bit mask records whether that key appeared. If it did, the primary
 * constructor receives whatever was read, null included. Otherwise the reflective defaults
 * constructor builds the default MeterInfoEntity.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MeterPingEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MeterPingEntity>() {

    @Volatile
    private var constructorRef: Constructor<MeterPingEntity>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("meterInfo")

    private val meterInfoAdapter: JsonAdapter<MeterPingEntity.MeterInfoEntity?> = moshi
        .adapter(MeterPingEntity.MeterInfoEntity::class.java, emptySet(), "meterInfoEntity")

    override fun fromJson(reader: JsonReader): MeterPingEntity {
        var meterInfoEntity: MeterPingEntity.MeterInfoEntity? = null
        // Bit 0 is cleared once "meterInfo" was read, even when its value is null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no unexpectedNull check here because the property is nullable.
                    // Assigning -2 directly is the same as -1 with bit 0 cleared, the only bit in
                    // use; a repeated key just overwrites the value.
                    meterInfoEntity = meterInfoAdapter.fromJson(reader)
                    mask0 = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == -2) {
            return MeterPingEntity(meterInfoEntity = meterInfoEntity)
        }

        // Field missing: let the synthetic defaults constructor supply it.
        val localConstructor: Constructor<MeterPingEntity> = this.constructorRef
            ?: MeterPingEntity::class.java.getDeclaredConstructor(
                MeterPingEntity.MeterInfoEntity::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached only when the key was absent. meterInfoEntity is still null and the mask of -1
        // keeps bit 0 set, so the constructor substitutes MeterInfoEntity() for it.
        return localConstructor.newInstance(meterInfoEntity, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: MeterPingEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meterInfo")
        // The key is always written, and a null entity is passed to meterInfoAdapter as is.
        meterInfoAdapter.toJson(writer, value_.meterInfoEntity)
        writer.endObject()
    }

    /**
     * 37 equals 21 prefix characters, 15 for MeterPingEntity and one closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MeterPingEntity").append(')')
    }
}
