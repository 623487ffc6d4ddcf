/*
 * Converts between JSON objects and AccountDetailsEntity.CustomerInfo with Moshi: seven string
 * fields plus a nested phone object. fromJson walks the object once and matches each key against
 * the options table. It rejects explicit nulls and clears one bit of mask0 for each property it
 * reads. When all eight were read it calls the normal constructor; otherwise it uses the
 * default-arguments constructor, cached in constructorRef, so missing properties get their
 * declared defaults. toJson writes all eight keys in a fixed order under the same JSON names, so
 * its output reads back through fromJson.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [com.squareup.moshi.JsonAdapter] for [AccountDetailsEntity.CustomerInfo]. */
class AccountDetailsEntity_CustomerInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountDetailsEntity.CustomerInfo>() {
    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson; the JSON key "PhoneInfo" is capitalized while the Kotlin property is phoneInfo.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "number",
            "name",
            "firstName",
            "lastName",
            "nameCompressed",
            "emailAddress",
            "customerType",
            "PhoneInfo",
        )
    /**
     * One String adapter serves all seven string properties for both reading and writing; the last
     * argument names a property for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "number")
    private val phoneInfoAdapter: JsonAdapter<AccountDetailsEntity.PhoneInfo> =
        moshi.adapter(AccountDetailsEntity.PhoneInfo::class.java, emptySet(), "phoneInfo")

    @Volatile
    private var constructorRef: Constructor<AccountDetailsEntity.CustomerInfo>? = null

    /**
     * A local stays null until its key is read, because an explicit JSON null throws through
     * Util.unexpectedNull instead of being stored; a missing key therefore leaves both the local
     * null and its mask bit set.
     */
    override fun fromJson(reader: JsonReader): AccountDetailsEntity.CustomerInfo {
        var number: String? = null
        var name: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var nameCompressed: String? = null
        var emailAddress: String? = null
        var customerType: String? = null
        var phoneInfo: AccountDetailsEntity.PhoneInfo? = null
        // One cleared bit per property that was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read again, and the later value replaces the earlier
            // one; its mask bit is already cleared.
            when (reader.selectName(options)) {
                0 -> {
                    number =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "number",
                                "number",
                                reader,
                            )
                    // Bit 0 belongs to number; the following branches clear bits 1 through 7 in
                    // the same order as the options list.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    firstName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "firstName",
                                "firstName",
                                reader,
                            )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    lastName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "lastName",
                                "lastName",
                                reader,
                            )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    nameCompressed =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "nameCompressed",
                                "nameCompressed",
                                reader,
                            )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    emailAddress =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "emailAddress",
                                "emailAddress",
                                reader,
                            )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    customerType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "customerType",
                                "customerType",
                                reader,
                            )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    phoneInfo =
                        phoneInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "phoneInfo",
                                "PhoneInfo",
                                reader,
                            )
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // an unknown key of any shape leaves the loop at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 (all 32 bits set) and clearing bits 0 through 7 leaves 0xFFFFFF00,
        // which is -256; if only number and name were read, mask0 is -4 and the reflective branch
        // runs.
        if (mask0 == -256) {
            // Every property was present.
            return AccountDetailsEntity.CustomerInfo(
                number = number as String,
                name = name as String,
                firstName = firstName as String,
                lastName = lastName as String,
                nameCompressed = nameCompressed as String,
                emailAddress = emailAddress as String,
                customerType = customerType as String,
                phoneInfo = phoneInfo as AccountDetailsEntity.PhoneInfo,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<AccountDetailsEntity.CustomerInfo> =
                this.constructorRef
                    ?: AccountDetailsEntity.CustomerInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        AccountDetailsEntity.PhoneInfo::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // mask0 goes in as the bitmask argument: each bit still set, one per unread property,
            // tells the constructor to replace the null passed in that position with the declared
            // default, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                number,
                name,
                firstName,
                lastName,
                nameCompressed,
                emailAddress,
                customerType,
                phoneInfo,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountDetailsEntity.CustomerInfo?,
    ) {
        // A null value throws here instead of being written as JSON null; callers that need null
        // output wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("nameCompressed")
        stringAdapter.toJson(writer, value_.nameCompressed)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("customerType")
        stringAdapter.toJson(writer, value_.customerType)
        // The key is written as "PhoneInfo", not the property name, so it matches options and the
        // object reads back.
        writer.name("PhoneInfo")
        phoneInfoAdapter.toJson(writer, value_.phoneInfo)
        writer.endObject()
    }

    /**
     * The capacity 55 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 33
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) { append("GeneratedJsonAdapter(").append("AccountDetailsEntity.CustomerInfo").append(')') }
}
