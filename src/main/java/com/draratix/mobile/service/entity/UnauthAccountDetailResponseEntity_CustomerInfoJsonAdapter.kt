/*
 * Converts the customer-info object of the account detail response between JSON and CustomerInfo.
 * fromJson accepts keys in any order through the options table and holds each value in a local.
 * mask0 records which of the first seven string properties were read, while phoneInfo is tracked
 * only by whether it is null. When all seven were read, the public constructor is called directly;
 * otherwise Kotlin's synthetic default-argument constructor is found by reflection once and
 * cached. toJson writes all eight properties in a fixed order under the same key names.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnauthAccountDetailResponseEntity_CustomerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UnauthAccountDetailResponseEntity.CustomerInfo>() {

    /**
     * A key's position in this list is the index selectName returns, so the when branches in
     * fromJson must follow this order; the last key is spelled "PhoneInfo" with a capital P
     * although the property is phoneInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "name", "firstName", "lastName", "nameCompressed", "emailAddress", "customerType", "PhoneInfo")
    /**
     * This single adapter reads and writes all seven string properties, not only number.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "number")
    private val phoneInfoAdapter: JsonAdapter<UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo> = moshi.adapter(UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo::class.java, emptySet(), "phoneInfo")
    @Volatile

    private var cachedConstructor: Constructor<UnauthAccountDetailResponseEntity.CustomerInfo>? = null

    override fun toString(): String {
        // The capacity of 68 equals the final length: 21 characters of prefix, 46 of class name
        // and 1 for the closing parenthesis.
        return buildString(68) { append("GeneratedJsonAdapter(").append("UnauthAccountDetailResponseEntity.CustomerInfo").append(')') }
    }

    override fun fromJson(reader: JsonReader): UnauthAccountDetailResponseEntity.CustomerInfo {
        var `number`: String? = null
        var `name`: String? = null
        var `firstName`: String? = null
        var `lastName`: String? = null
        var `nameCompressed`: String? = null
        var `emailAddress`: String? = null
        var `customerType`: String? = null
        var `phoneInfo`: UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo? = null
        reader.beginObject()
        // Starts with every bit set, and each string read clears its own bit, from number at bit 0
        // to customerType at bit 6; after all seven, -1 without bits 0 to 6 (value 127) is -128. A
        // repeated key is read again, its last value wins, and its bit stays cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                     // An unknown key is skipped together with its value, including any nested
                     // object or array, so extra fields do not stop parsing.
                     reader.skipName()
                     reader.skipValue()
                     continue
                 }
                  0 -> {
                     // A JSON null for any of these string properties throws instead of being
                     // stored, so a key that is present always yields a non-null value.
                     `number` = stringAdapter.fromJson(reader)
                         ?: throw Util.unexpectedNull("number", "number", reader)
                     mask0 = mask0 and (1.inv())
                 }
                  1 -> {
                     `name` = stringAdapter.fromJson(reader)
                         ?: throw Util.unexpectedNull("name", "name", reader)
                     mask0 = mask0 and (2.inv())
                 }
                  2 -> {
                     `firstName` = stringAdapter.fromJson(reader)
                         ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                     mask0 = mask0 and (4.inv())
                 }
                  3 -> {
                     `lastName` = stringAdapter.fromJson(reader)
                         ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                     mask0 = mask0 and (8.inv())
                 }
                  4 -> {
                     `nameCompressed` = stringAdapter.fromJson(reader)
                         ?: throw Util.unexpectedNull("nameCompressed", "nameCompressed", reader)
                     mask0 = mask0 and (16.inv())
                 }
                  5 -> {
                     `emailAddress` = stringAdapter.fromJson(reader)
                         ?: throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
                     mask0 = mask0 and (32.inv())
                 }
                  6 -> {
                     `customerType` = stringAdapter.fromJson(reader)
                         ?: throw Util.unexpectedNull("customerType", "customerType", reader)
                     mask0 = mask0 and (64.inv())
                 }
                  7 -> {
                     // phoneInfo nu are valoare implicită, deci nu schimbă mask-ul.
                     `phoneInfo` = phoneInfoAdapter.fromJson(reader)
                         ?: throw Util.unexpectedNull("phoneInfo", "PhoneInfo", reader)
                 }
            }
        }
        reader.endObject()
        // Fast path când toate câmpurile cu valoare implicită au fost citite; phoneInfo e verificat separat.
        if (mask0 == -128) {
            // All seven bits are cleared here, so every string local is non-null and the casts
            // hold.
            return UnauthAccountDetailResponseEntity.CustomerInfo(
                `number` as String,
                `name` as String,
                `firstName` as String,
                `lastName` as String,
                `nameCompressed` as String,
                `emailAddress` as String,
                `customerType` as String,
                `phoneInfo` ?: throw Util.missingProperty("phoneInfo", "PhoneInfo", reader)
            )
        }
        // Fallback prin constructorul sintetic (DEFAULT_CONSTRUCTOR_MARKER) pentru câmpurile lipsă.
        val localConstructor: Constructor<UnauthAccountDetailResponseEntity.CustomerInfo> = this.cachedConstructor ?: UnauthAccountDetailResponseEntity.CustomerInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        // Example: if only number and name were read, mask0 is -1 without bits 0 and 1, which is
        // -4. The five unread strings arrive as null with their bits still set, so Kotlin's
        // synthetic constructor substitutes each of their defaults. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(`number`,
                                            `name`,
                                            `firstName`,
                                            `lastName`,
                                            `nameCompressed`,
                                            `emailAddress`,
                                            `customerType`,
                                            `phoneInfo` ?: throw Util.missingProperty("phoneInfo", "PhoneInfo", reader),
                                            Integer.valueOf(mask0),
                                            null)
    }

    override fun toJson(writer: JsonWriter, value_: UnauthAccountDetailResponseEntity.CustomerInfo?) {
        // Serializatorul respinge valoarea null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in the same order and spelling as the options table, so fromJson
            // reads this output back into the same properties.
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
            writer.name("PhoneInfo")
            // The nested adapter writes the phone object.
            phoneInfoAdapter.toJson(writer, value_.phoneInfo)
            writer.endObject()
        }
    }
}
