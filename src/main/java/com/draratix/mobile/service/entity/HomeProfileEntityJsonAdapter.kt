/*
 * Converts the five-field home profile JSON object to and from HomeProfileEntity. fromJson accepts
 * any subset of the keys, and JSON null for any of them, and tracks which keys appeared in a
 * five-bit mask. With all five present it calls the constructor directly; otherwise it calls, by
 * reflection, the constructor that takes the mask, so absent fields take HomeProfileEntity's
 * defaults. That constructor is found once and cached, and toJson always writes all five keys.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeProfileEntityJsonAdapter(moshi: Moshi) : JsonAdapter<HomeProfileEntity>() {
    /**
     * Filled the first time a partial object is read and reused after that. It is volatile so that
     * other threads see the stored value.
     */
    @Volatile
    var cachedConstructor: Constructor<HomeProfileEntity>? = null

    /**
     * A key's position gives both its branch index in fromJson and its mask bit, from heatType at
     * 0x01 through numberOfChildren at 0x10.
     */
    val fieldNames: JsonReader.Options =
        JsonReader.Options.of(
            "heatType",
            "dwellingType",
            "squareFeet",
            "numberOfAdults",
            "numberOfChildren",
        )

    /**
     * Shared by heatType and dwellingType, and any null it returns is stored as it is.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "heatType",
        )

    /**
     * Uses the boxed Int type to match the nullable count fields, and is shared by squareFeet,
     * numberOfAdults and numberOfChildren.
     */
    val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "squareFeet",
        )

    override fun fromJson(reader: JsonReader): HomeProfileEntity {
        var heatType: String? = null
        var dwellingType: String? = null
        var squareFeet: Int? = null
        var numberOfAdults: Int? = null
        var numberOfChildren: Int? = null
        // Starts with all bits set, and reading a key clears its bit even when the value read is
        // null.
        var `mask`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.fieldNames)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    heatType = stringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x01.inv()
                }

                1 -> {
                    dwellingType = stringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x02.inv()
                }

                2 -> {
                    squareFeet = integerAdapter.fromJson(reader)
                    `mask` = `mask` and 0x04.inv()
                }

                3 -> {
                    numberOfAdults = integerAdapter.fromJson(reader)
                    `mask` = `mask` and 0x08.inv()
                }

                4 -> {
                    numberOfChildren = integerAdapter.fromJson(reader)
                    `mask` = `mask` and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, so it means every key appeared. For
        // example, {"heatType":"gas","squareFeet":1200} clears 0x01 and 0x04, which leaves
        // 0xfffffffa, so the reflective path runs and the three other fields get their defaults.
        if (`mask` == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HomeProfileEntity(
                heatType,
                dwellingType,
                squareFeet,
                numberOfAdults,
                numberOfChildren,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HomeProfileEntity> =
                this.cachedConstructor ?: HomeProfileEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
            // The arguments follow the lookup's parameter order: the five fields first, then the
            // mask for the int slot and null for the marker.
            return localConstructor.newInstance(
                heatType,
                dwellingType,
                squareFeet,
                numberOfAdults,
                numberOfChildren,
                `mask`,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HomeProfileEntity?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as fieldNames, and null fields are handed to the
        // adapters unchanged.
        writer.beginObject()
        writer.name("heatType")
        stringAdapter.toJson(writer, value_.heatType)

        writer.name("dwellingType")
        stringAdapter.toJson(writer, value_.dwellingType)

        writer.name("squareFeet")
        integerAdapter.toJson(writer, value_.squareFeet)

        writer.name("numberOfAdults")
        integerAdapter.toJson(writer, value_.numberOfAdults)

        writer.name("numberOfChildren")
        integerAdapter.toJson(writer, value_.numberOfChildren)

        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(HomeProfileEntity)") }
}
