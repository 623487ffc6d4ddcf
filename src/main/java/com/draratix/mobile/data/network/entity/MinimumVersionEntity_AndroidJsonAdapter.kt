/*
 * Reads and writes MinimumVersionEntity.Android for Moshi, covering the minVersion key. fromJson
 * stores the string, clears bit 0 of a mask once the key is seen, and skips unknown keys. It calls
 * the primary constructor when the key was present. Otherwise it calls the cached reflective
 * default-argument constructor, which supplies the default. toJson always writes minVersion.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MinimumVersionEntity_AndroidJsonAdapter(moshi: Moshi) :
    JsonAdapter<MinimumVersionEntity.Android>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minVersion")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "minVersion")

    @Volatile
    private var constructorRef: Constructor<MinimumVersionEntity.Android>? = null

    override fun toString(): String {
        //length of GeneratedJsonAdapter( is 21
        //length of MinimumVersionEntity.Android is 28
        val builder = StringBuilder(50)
        builder.append("GeneratedJsonAdapter(")
        builder.append("MinimumVersionEntity.Android")
        builder.append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): MinimumVersionEntity.Android {
        var minVersion: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minVersion = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt() // (mask and 1.inv())
                }
                //check for unknown names in the JSON response
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Examples: {"minVersion":"2.1.0"} gives a mask of 0xfffffffe and keeps "2.1.0";
        // {"minVersion":null} also takes this branch and stores null; {} keeps the mask at -1 and
        // falls through to the default "0.0.0".
        return if (mask == 0xfffffffe.toInt()) {
            MinimumVersionEntity.Android(minVersion = minVersion)
        } else {
            var localConstructor: Constructor<MinimumVersionEntity.Android>? = constructorRef
            if (localConstructor == null) {
                localConstructor = MinimumVersionEntity.Android::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            localConstructor!!.newInstance(minVersion, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MinimumVersionEntity.Android?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minVersion")
        stringAdapter.toJson(writer, value_.minVersion)
        writer.endObject()
    }
}
