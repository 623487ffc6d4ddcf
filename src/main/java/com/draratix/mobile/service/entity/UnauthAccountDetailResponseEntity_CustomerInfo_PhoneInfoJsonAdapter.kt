/*
 * Converts the nested phone object, which holds a primary and an alternate number, between JSON
 * and PhoneInfo. In fromJson, a primaryPhoneNumber key must carry a non-null value, and whatever
 * the adapter returns for alternatePhoneNumber is stored. The mask records only whether the
 * primary number was read, and that choice selects the direct constructor or the cached synthetic
 * one. toJson writes both keys in the same order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter Moshi pentru obiectul interior de telefoane; câmpul alternate este nullable.
 */
class UnauthAccountDetailResponseEntity_CustomerInfo_PhoneInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("primaryPhoneNumber", "alternatePhoneNumber")
    private val primaryPhoneNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "primaryPhoneNumber")
    private val alternatePhoneNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "alternatePhoneNumber")
    @Volatile

    private var cachedConstructor: Constructor<UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo>? = null

    override fun toString(): String {
        // The capacity of 78 is the final length: 21 for the prefix, 56 for the class name and 1
        // for the closing parenthesis.
        return buildString(78) { append("GeneratedJsonAdapter(").append("UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo").append(')') }
    }

    override fun fromJson(reader: JsonReader): UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo {
        var `primaryPhoneNumber`: String? = null
        var `alternatePhoneNumber`: String? = null
        reader.beginObject()
        // Bit 0 stands for primaryPhoneNumber; reading it sets mask0 to -2, which is -1 with that
        // bit cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            // `alternatePhoneNumber` nu are valoare implicită, deci nu schimbă mask-ul.
            when (reader.selectName(options)) {
                 -1 -> {
                     reader.skipName()
                     // No continue is needed here because nothing follows the when inside the
                     // loop.
                     reader.skipValue()
                 }
                  0 -> {
                     `primaryPhoneNumber` = primaryPhoneNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryPhoneNumber", "primaryPhoneNumber", reader)
                     mask0 = -2
                 }
                  // The result goes into the local without a null check, so a JSON null leaves it
                  // null.
                  1 -> `alternatePhoneNumber` = alternatePhoneNumberAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -2 means the primary number was read non-null, so the cast holds; the alternate number
        // is passed as it stands, and it stays null when its key was absent.
        if (mask0 == -2) {
            return UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo(`primaryPhoneNumber` as String, `alternatePhoneNumber`)
        }
        // Fallback prin constructorul sintetic (DEFAULT_CONSTRUCTOR_MARKER) când primaryPhoneNumber lipsește.
        val localConstructor: Constructor<UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo> = this.cachedConstructor ?: UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        // mask0 is still -1 here, so bit 0 is set and Kotlin's synthetic constructor substitutes
        // the default for the null primary number; the trailing null fills the marker parameter.
        return localConstructor.newInstance(`primaryPhoneNumber`, `alternatePhoneNumber`, Integer.valueOf(mask0), null)
    }

    override fun toJson(writer: JsonWriter, value_: UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("primaryPhoneNumber")
            primaryPhoneNumberAdapter.toJson(writer, value_.primaryPhoneNumber)
            writer.name("alternatePhoneNumber")
            alternatePhoneNumberAdapter.toJson(writer, value_.alternatePhoneNumber)
            writer.endObject()
        }
    }
}
