/*
 * Reads and writes MinimumVersionEntity for Moshi; its only key, android, holds a nested object.
 * fromJson hands that object to the adapter Moshi supplies for MinimumVersionEntity.Android and
 * clears bit 0 of a mask when the key is seen. If the key is present, it uses the primary
 * constructor. Otherwise it uses a cached reflective default-argument constructor, so the android
 * default applies. toJson writes the key through the same nested adapter.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MinimumVersionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MinimumVersionEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android")
    /**
     * This delegate is resolved once when the adapter is built, and minVersion is decoded inside
     * it, not here.
     */
    private val androidAdapter: JsonAdapter<MinimumVersionEntity.Android> = moshi.adapter(
        MinimumVersionEntity.Android::class.java,
        emptySet(),
        "android"
    )

    @Volatile
    private var constructorRef: Constructor<MinimumVersionEntity>? = null

    override fun toString(): String {
        //Length of GeneratedJsonAdapter( is 21
        //length of MinimumVersionEntity is 20
        val builder = StringBuilder(42)
        builder.append("GeneratedJsonAdapter(")
        builder.append("MinimumVersionEntity")
        builder.append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): MinimumVersionEntity {
        var android: MinimumVersionEntity.Android? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    android = androidAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt() // mask and 1.inv()
                }
                //check for unknown names in the JSON response
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {}, or an object with only unknown keys, keeps the mask at -1, so android
        // becomes Android() and minVersion becomes "0.0.0"; a present key skips that default, even
        // when its value decodes to null.
        return if (mask == 0xfffffffe.toInt()) {
            MinimumVersionEntity(android = android)
        } else {
            var localConstructor: Constructor<MinimumVersionEntity>? = constructorRef
            if (localConstructor == null) {
                localConstructor = MinimumVersionEntity::class.java.getDeclaredConstructor(
                    MinimumVersionEntity.Android::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // The mask still has bit 0 set, and the trailing null fills the marker parameter.
            localConstructor!!.newInstance(android, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MinimumVersionEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        androidAdapter.toJson(writer, value_.android)
        writer.endObject()
    }
}
