/*
 * Reads and writes PhoneInfo as a JSON object holding one non-null string, primaryPhoneNumber. A
 * JSON null for it throws. An absent key falls back to the declared default through a
 * default-argument constructor found by reflection and cached in constructorRef.
 */
package com.draratix.mobile.data.network.entity

import com.draratix.mobile.data.network.entity.AccountDetailsEntity.PhoneInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [AccountDetailsEntity.PhoneInfo].
 */
class AccountDetailsEntity_PhoneInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneInfo>() {
    @field:Volatile
    private var constructorRef: Constructor<PhoneInfo>? = null

    private val options = JsonReader.Options.of("primaryPhoneNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "primaryPhoneNumber")

    /**
     * Returns a PhoneInfo; unknown keys are skipped and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PhoneInfo {
        // A set bit means the constructor default is used for that property
        var maskValue = -1
        reader.beginObject()
        var primaryPhoneNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    primaryPhoneNumber = stringAdapter.fromJson(reader)
                    if (primaryPhoneNumber == null) {
                        throw Util.unexpectedNull(
                            "primaryPhoneNumber",
                            "primaryPhoneNumber",
                            reader,
                        )
                    }
                    // Bit 0 is cleared only after the value has passed the null check.
                    maskValue = maskValue and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning primaryPhoneNumber was read and the primary
        // constructor can be used.
        if (maskValue == -2) {
            return PhoneInfo(primaryPhoneNumber = primaryPhoneNumber!!)
        } else {
            // Reached only for an object without primaryPhoneNumber; the constructor takes the
            // string, the int mask and the marker.
            val localRef: Constructor<PhoneInfo> = constructorRef
                ?: PhoneInfo::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    Integer::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // In this branch the mask is always -1, so the constructor uses the default for
            // primaryPhoneNumber and ignores the null passed for it.
            return localRef.newInstance(
                primaryPhoneNumber,
                maskValue,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PhoneInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes under the same key that options reads, so the output parses back.
        writer.name("primaryPhoneNumber")
        stringAdapter.toJson(
            writer,
            value_.primaryPhoneNumber,
        )
        writer.endObject()
    }

    override fun toString(): String {
        // 52 is the exact length: 21 for the prefix, 30 for the class name and 1 for the
        // parenthesis.
        val sb = StringBuilder(52).apply {
            append("GeneratedJsonAdapter(")
            append("AccountDetailsEntity.PhoneInfo")
        }
        sb.append(')')
        return sb.toString()
    }
}
