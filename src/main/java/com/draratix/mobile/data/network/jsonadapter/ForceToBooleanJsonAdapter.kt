/*
 * Reads values marked @ForceToBoolean from a string or boolean token, skipping any other token and
 * yielding false, and writes them back as plain JSON booleans.
 */
package com.draratix.mobile.data.network.jsonadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class ForceToBooleanJsonAdapter {
    @FromJson
    @ForceToBoolean
    fun fromJson(reader: JsonReader): Boolean =
        when (reader.peek()) {
            // Only "true", in any letter case, gives true; any other string gives false.
            JsonReader.Token.STRING -> reader.nextString().toBoolean()
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            else -> {
                reader.skipValue()
                false
            }
        }

    @ToJson
    fun toJson(
        @ForceToBoolean boolean: Boolean,
    ): Boolean = boolean
}
