/*
 * Reads and writes one status entry, an object with name, value, dateTime and reason keys, as
 * ProfileStatusEntityItem. fromJson follows the entity adapter's pattern: keys are matched by
 * their position in options, and a mask bit records whether the defaulted name arrived. That bit
 * chooses between the plain constructor and a cached default-arguments constructor.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileStatusEntity_ProfileStatusEntityItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileStatusEntity.ProfileStatusEntityItem>() {

    @Volatile
    private var constructorRef: Constructor<ProfileStatusEntity.ProfileStatusEntityItem>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "value",
        "dateTime",
        "reason"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The Any adapter returns Moshi's generic structures: maps, lists, strings, Doubles for
     * numbers, booleans or null.
     */
    private val valueAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "value")
    private val dateTimeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dateTime")

    override fun fromJson(reader: JsonReader): ProfileStatusEntity.ProfileStatusEntityItem? {
        reader.beginObject()
        var name: String? = null
        var value: Any? = null
        var dateTime: String? = null
        var reason: String? = null
        // Bit 0 stays set while the defaulted name is absent from the JSON
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null name throws instead of taking the "" default.
                0 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe, which is -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> value = valueAdapter.fromJson(reader)
                2 -> dateTime = dateTimeAdapter.fromJson(reader)
                // reason reuses the nullable String adapter declared for dateTime.
                3 -> reason = dateTimeAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // A mask of -2 means name was read, so the cast cannot fail. Otherwise name is still null
        // and the else branch lets the constructor supply "".
        if (mask0 == 0xfffffffe.toInt()) {
            return ProfileStatusEntity.ProfileStatusEntityItem(
                name = name as String,
                value = value,
                dateTime = dateTime,
                reason = reason
            )
        } else {
            val localConstructor: Constructor<ProfileStatusEntity.ProfileStatusEntityItem> = this.constructorRef
                ?: ProfileStatusEntity.ProfileStatusEntityItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    Any::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The set bit 0 in mask0 tells the constructor to ignore the null name and use its
            // default; the trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(name, value, dateTime, reason, mask0, null)
        }
    }

    /**
     * A null item throws; otherwise all four keys are written in fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileStatusEntity.ProfileStatusEntityItem?) {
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
        "GeneratedJsonAdapter(ProfileStatusEntity.ProfileStatusEntityItem)"
}
