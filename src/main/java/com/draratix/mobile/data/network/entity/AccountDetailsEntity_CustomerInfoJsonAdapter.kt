/*
 * Maps CustomerInfo to and from a JSON object in which the phone entry sits under the key
 * "PhoneInfo", while the Kotlin property is phoneInfo. All seven properties are non-null. A JSON
 * null for any of them throws, while a missing key leaves its mask bit set, so the
 * default-argument constructor cached in constructorRef fills in the declared default. When every
 * key is present, the primary constructor is called directly. toJson writes the seven values back
 * under the same keys.
 */
package com.draratix.mobile.data.network.entity

import com.draratix.mobile.data.network.entity.AccountDetailsEntity.CustomerInfo
import com.draratix.mobile.data.network.entity.AccountDetailsEntity.PhoneInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [AccountDetailsEntity.CustomerInfo].
 */
class AccountDetailsEntity_CustomerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerInfo>() {
    /**
     * Cached reflective constructor, filled on the first parse that lacks any of the seven keys.
     */
    @field:Volatile
    private var constructorRef: Constructor<CustomerInfo>? = null

    /**
     * A key's index in this list equals its mask bit: number is bit 0, and so on up to PhoneInfo
     * at bit 6.
     */
    private val options = JsonReader.Options.of("number", "name", "firstName", "lastName", "nameCompressed", "emailAddress", "PhoneInfo")
    /**
     * One non-null String adapter serves all six string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "number")
    /**
     * Delegates the nested object to whichever PhoneInfo adapter Moshi supplies.
     */
    private val phoneInfoAdapter: JsonAdapter<PhoneInfo> =
        moshi.adapter(PhoneInfo::class.java, emptySet(), "phoneInfo")

    /**
     * Reads one object into a CustomerInfo; unknown keys are skipped and a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): CustomerInfo {
        // A set bit means the constructor default is used for that property
        var maskValue = -1
        reader.beginObject()
        var number: String? = null
        var name: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var nameCompressed: String? = null
        var emailAddress: String? = null
        var phoneInfo: PhoneInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    number = stringAdapter.fromJson(reader)
                    if (number == null) {
                        throw Util.unexpectedNull(
                            "number",
                            "number",
                            reader,
                        )
                    }
                    // Each case clears the bit for its own index (1, 2, 4 and so on up to 64), and
                    // only once a non-null value has been read.
                    maskValue = maskValue and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )
                    }
                    maskValue = maskValue and 2.inv()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull(
                            "firstName",
                            "firstName",
                            reader,
                        )
                    }
                    maskValue = maskValue and 4.inv()
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull(
                            "lastName",
                            "lastName",
                            reader,
                        )
                    }
                    maskValue = maskValue and 8.inv()
                }
                4 -> {
                    nameCompressed = stringAdapter.fromJson(reader)
                    if (nameCompressed == null) {
                        throw Util.unexpectedNull(
                            "nameCompressed",
                            "nameCompressed",
                            reader,
                        )
                    }
                    maskValue = maskValue and 16.inv()
                }
                5 -> {
                    emailAddress = stringAdapter.fromJson(reader)
                    if (emailAddress == null) {
                        throw Util.unexpectedNull(
                            "emailAddress",
                            "emailAddress",
                            reader,
                        )
                    }
                    maskValue = maskValue and 32.inv()
                }
                6 -> {
                    phoneInfo = phoneInfoAdapter.fromJson(reader)
                    if (phoneInfo == null) {
                        // The error names both the property phoneInfo and the JSON key PhoneInfo,
                        // since the two differ in case.
                        throw Util.unexpectedNull(
                            "phoneInfo",
                            "PhoneInfo",
                            reader,
                        )
                    }
                    maskValue = maskValue and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared (1+2+4+8+16+32+64 = 127), so every key was
        // seen. JSON missing only emailAddress would leave bit 5 set, giving -128 + 32 = -96 and
        // taking the else branch.
        if (maskValue == -128) {
            // Every defaulted property was present, so the primary constructor can be used
            return CustomerInfo(
                number = number!!,
                name = name!!,
                firstName = firstName!!,
                lastName = lastName!!,
                nameCompressed = nameCompressed!!,
                emailAddress = emailAddress!!,
                phoneInfo = phoneInfo!!,
            )
        } else {
            // The constructor takes the seven property types, an int mask and the
            // default-constructor marker; the lookup runs once and is then reused.
            val localRef: Constructor<CustomerInfo> = constructorRef
                ?: CustomerInfo::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    PhoneInfo::class.java,
                    Integer::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Absent properties arrive as null with their bit set, so the constructor replaces
            // them with defaults; the trailing null fills the marker slot.
            return localRef.newInstance(
                number,
                name,
                firstName,
                lastName,
                nameCompressed,
                emailAddress,
                phoneInfo,
                maskValue,
                null,
            )
        }
    }

    /**
     * Writes the seven properties in options order, using the capitalised PhoneInfo key so the
     * output reads back through fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CustomerInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(
            writer,
            value_.number,
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.name("firstName")
        stringAdapter.toJson(
            writer,
            value_.firstName,
        )
        writer.name("lastName")
        stringAdapter.toJson(
            writer,
            value_.lastName,
        )
        writer.name("nameCompressed")
        stringAdapter.toJson(
            writer,
            value_.nameCompressed,
        )
        writer.name("emailAddress")
        stringAdapter.toJson(
            writer,
            value_.emailAddress,
        )
        writer.name("PhoneInfo")
        phoneInfoAdapter.toJson(
            writer,
            value_.phoneInfo,
        )
        writer.endObject()
    }

    /**
     * 55 is the exact length: 21 for the prefix, 33 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder(55).apply {
            append("GeneratedJsonAdapter(")
            append("AccountDetailsEntity.CustomerInfo")
        }
        sb.append(')')
        return sb.toString()
    }
}
