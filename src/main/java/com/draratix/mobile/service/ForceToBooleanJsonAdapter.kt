/*
 * Lets Moshi read a ForceToBoolean-qualified Boolean from either a JSON boolean or a string, and
 * write it back as a plain boolean.
 */
package com.draratix.mobile.service

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class ForceToBooleanJsonAdapter {

    @FromJson
    @ForceToBoolean
    fun fromJson(reader: JsonReader): Boolean {
        val peek = reader.peek()
        return when (peek) {
            // toBoolean is true only for "true" in any letter case, so "TRUE" gives true while
            // "yes" or "1" gives false.
            JsonReader.Token.STRING -> reader.nextString().toBoolean()
            // Any other token is skipped and gives false.
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            else -> {
                reader.skipValue()
                false
            }
        }
    }

    @ToJson
    fun toJson(@ForceToBoolean value: Boolean): Boolean {
        return value
    }
}
