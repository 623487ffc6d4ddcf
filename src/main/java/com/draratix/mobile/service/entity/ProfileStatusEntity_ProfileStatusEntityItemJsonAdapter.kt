/*
 * Converts ProfileStatusEntityItem to and from JSON with Moshi, reading four keys into locals and
 * building the item once the object ends. A one-bit mask tracks whether "name" was read. If it
 * was, the constructor is called directly; otherwise a cached reflective default-argument
 * constructor supplies the default for name.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for [ProfileStatusEntity.ProfileStatusEntityItem].
 */
internal class ProfileStatusEntity_ProfileStatusEntityItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileStatusEntity.ProfileStatusEntityItem>() {

    /**
     * Index order fixes the when branches: 0 name, 1 value, 2 dateTime, 3 reason.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "dateTime",
            "reason")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Requested for Any, so "value" may hold any JSON type; Moshi's standard Object handling
     * yields maps, lists, strings, booleans, null, and numbers as Double.
     */
    private val valueAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
            "value")

    /**
     * Also reads and writes "reason".
     */
    private val dateTimeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "dateTime")

    @Volatile
    private var constructorRef:
            Constructor<ProfileStatusEntity.ProfileStatusEntityItem>? = null

    override fun fromJson(reader: JsonReader): ProfileStatusEntity.ProfileStatusEntityItem {
        var name: String? = null
        var value: Any? = null
        var dateTime: String? = null
        var reason: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null name throws, but a missing name leaves bit 0 set so the
                    // constructor's default is used.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                    // Clear the default-value bit for name
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> value = valueAdapter.fromJson(reader)
                2 -> dateTime = dateTimeAdapter.fromJson(reader)
                3 -> reason = dateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when name was read (-1 and 0xfffffffe gives 0xfffffffe), so name is
        // non-null and the cast holds.
        if (mask0 == 0xfffffffe.toInt()) {
            return ProfileStatusEntity.ProfileStatusEntityItem(
                name = name as String,
                value = value,
                dateTime = dateTime,
                reason = reason
            )
        } else {
            val localConstructor = constructorRef
            val constructor: Constructor<ProfileStatusEntity.ProfileStatusEntityItem> =
                if (localConstructor == null) {
                    val constructorParams: Array<Class<*>?> = arrayOf (
                        String::class.java,
                        Any::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    ProfileStatusEntity.ProfileStatusEntityItem::class.java.getDeclaredConstructor(*constructorParams)
                            .also { constructorRef = it }
                } else {
                    localConstructor
                }
            // name is null here with bit 0 still set, so the declared default replaces it; the
            // trailing null fills the marker slot.
            return constructor.newInstance(
                name,
                value,
                dateTime,
                reason,
                mask0,
                null
            )
        }
    }

    override
            /**
             * Writes all four keys in a fixed order and refuses a null item unless wrapped with
             * nullSafe().
             */
            fun toJson(writer: JsonWriter, value_: ProfileStatusEntity.ProfileStatusEntityItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("dateTime")
        dateTimeAdapter.toJson(writer, value_.dateTime)
        writer.name("reason")
        dateTimeAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "ProfileStatusEntity.ProfileStatusEntityItem" + ")"
}
