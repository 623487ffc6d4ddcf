/*
 * Reads and writes a FeatureFlagsEntity as a JSON object with the keys "android" and "android_rc",
 * both parsed by one adapter for FeatureFlagsEntity.Android. fromJson records in a bitmask which
 * keys appeared. It calls the plain constructor only when both keys were present. Otherwise it
 * looks up Kotlin's defaults constructor by reflection once, caches it, and passes the mask so
 * that absent properties take their defaults.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class FeatureFlagsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureFlagsEntity>() {

    /**
     * The position in this list is the index that selectName returns: 0 for "android" and 1 for
     * "android_rc". toJson writes the same two keys, so its output reads back here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android", "android_rc")

    private val androidAdapter: JsonAdapter<FeatureFlagsEntity.Android> =
        moshi.adapter(FeatureFlagsEntity.Android::class.java, emptySet(), "android")

    @Volatile
    private var constructorCache: Constructor<FeatureFlagsEntity>? = null

    override fun fromJson(reader: JsonReader): FeatureFlagsEntity {
        var android: FeatureFlagsEntity.Android? = null
        var androidRc: FeatureFlagsEntity.Android? = null

        // A cleared bit marks a property present in the JSON; the rest take their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and because its bit is already
                // clear the mask does not change.
                0 -> android = androidAdapter.fromJson(reader).also { mask = mask and 1.inv() }
                1 -> androidRc = androidAdapter.fromJson(reader).also { mask = mask and 2.inv() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 and 1 turns -1 (all ones) into ...11111100, which is -4. Any other value
        // means at least one key was absent.
        return if (mask == -4) {
            FeatureFlagsEntity(
                android = android,
                android_rc = androidRc,
            )
        } else {
            // @Volatile lets a constructor found by one thread be seen by the others, and a race
            // between threads only repeats the same lookup.
            val ctor = constructorCache ?: FeatureFlagsEntity::class.java
                .getDeclaredConstructor(
                    FeatureFlagsEntity.Android::class.java,
                    FeatureFlagsEntity.Android::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                )
                .also { constructorCache = it }
            ctor.newInstance(android, androidRc, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FeatureFlagsEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        androidAdapter.toJson(writer, value.android)

        writer.name("android_rc")
        androidAdapter.toJson(writer, value.android_rc)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeatureFlagsEntity)"
}
