/*
 * Converts between JSON and AccountDetailsEntity.PhoneInfo, whose one property is the string
 * primaryPhoneNumber. fromJson reads the object, rejects an explicit null, and clears bit 0 of
 * mask0 when the key is read. A missing key sends construction through the cached
 * default-arguments constructor so the declared default is used. toJson writes the single key
 * under the same name.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [com.squareup.moshi.JsonAdapter] for [AccountDetailsEntity.PhoneInfo]. */
class AccountDetailsEntity_PhoneInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountDetailsEntity.PhoneInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("primaryPhoneNumber")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "primaryPhoneNumber")

    @Volatile
    private var constructorRef: Constructor<AccountDetailsEntity.PhoneInfo>? = null

    override fun fromJson(reader: JsonReader): AccountDetailsEntity.PhoneInfo {
        var primaryPhoneNumber: String? = null
        // One cleared bit per property that was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of leaving primaryPhoneNumber null, so
                    // a null local after the loop means the key never appeared.
                    primaryPhoneNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "primaryPhoneNumber",
                                "primaryPhoneNumber",
                                reader,
                            )
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With one property, mask0 can only be -1 or -2: clearing bit 0 of -1 gives -2, and -1
        // means the key was absent.
        if (mask0 == -2) {
            // Every property was present.
            return AccountDetailsEntity.PhoneInfo(
                primaryPhoneNumber = primaryPhoneNumber as String,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<AccountDetailsEntity.PhoneInfo> =
                this.constructorRef
                    ?: AccountDetailsEntity.PhoneInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Passing mask0 = -1 leaves bit 0 set, so the constructor replaces the null
            // primaryPhoneNumber with its declared default; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(primaryPhoneNumber, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountDetailsEntity.PhoneInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primaryPhoneNumber")
        stringAdapter.toJson(writer, value_.primaryPhoneNumber)
        writer.endObject()
    }

    /**
     * 52 is the exact length: 21 for "GeneratedJsonAdapter(", 30 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("AccountDetailsEntity.PhoneInfo").append(')') }
}
