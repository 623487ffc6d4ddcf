/*
 * Reads and writes MeterPingEntity as a JSON object with the single key meterInfo, and hands the
 * nested object to the MeterInfoEntity adapter obtained from Moshi. fromJson records in a bit mask
 * which constructor parameters were present. When all of them were, it calls the plain
 * constructor. Otherwise it calls Kotlin's default-argument constructor, which it finds by
 * reflection once and caches.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.MeterPingEntity.MeterInfoEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Kotlin JSON writer/reader for [MeterPingEntity] (Moshi style). */
class MeterPingEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MeterPingEntity>() {
    private val options = JsonReader.Options.of(
        "meterInfo"
    )
    private val meterInfoEntityAdapter: JsonAdapter<MeterInfoEntity> =
        moshi.adapter(MeterInfoEntity::class.java, emptySet(), "meterInfoEntity")

    @Volatile
    private var cachedConstructor: Constructor<MeterPingEntity>? = null

    override fun fromJson(reader: JsonReader): MeterPingEntity {
        var meterInfoEntity: MeterInfoEntity? = null
        // Each set bit marks a parameter not yet seen, so -1 means no key has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is kept as null and still clears the bit, so it does not fall
                    // back to the default MeterInfoEntity().
                    meterInfoEntity = meterInfoEntityAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning meterInfo was present and no default is needed.
        return if (mask0 == -2) {
            MeterPingEntity(
                meterInfoEntity = meterInfoEntity,
            )
        } else {
            // That constructor takes the values, the mask and a marker. Concurrent first calls may
            // each look it up, and the volatile field keeps whichever write lands last.
            val localConstructor: Constructor<MeterPingEntity> = cachedConstructor ?: run {
                val constructor = MeterPingEntity::class.java.getDeclaredConstructor(
                    MeterInfoEntity::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = constructor
                constructor
            }
            // With mask0 still -1, bit 0 tells the constructor to ignore the passed null and build
            // MeterInfoEntity() instead.
            localConstructor.newInstance(
                meterInfoEntity,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MeterPingEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meterInfo")
        meterInfoEntityAdapter.toJson(writer, value.meterInfoEntity)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(MeterPingEntity)")
    }
}
