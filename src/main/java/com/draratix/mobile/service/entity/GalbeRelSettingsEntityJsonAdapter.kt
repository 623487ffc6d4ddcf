/*
 * Converts settings JSON to GalbeRelSettingsEntity and back. fromJson reads keys in any order into
 * local nullables and rejects an explicit null for the four required fields as soon as it is read.
 * After the object closes, it throws missingProperty for any required field that never appeared.
 * isDefaults passes through as null. toJson writes the five keys in declaration order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GalbeRelSettingsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalbeRelSettingsEntity>() {
    /**
     * Index order here (temp 0 through isDefaults 4) is what the numbered when branches rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("temp", "mode", "fan", "hold",
            "isDefaults")

    /**
     * One String adapter serves temp, mode and fan.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "temp")

    /**
     * This adapter is bound to the primitive boolean type for the required hold. isDefaults uses
     * the separate boxed-type adapter below so it can carry null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "hold")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isDefaults")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GalbeRelSettingsEntity").append(')') }

    override fun fromJson(reader: JsonReader): GalbeRelSettingsEntity {
        // The local is named temperature, but it maps to the temp property and JSON key, and
        // errors report "temp".
        var temperature: String? = null
        var mode: String? = null
        var fan: String? = null
        var hold: Boolean? = null
        var isDefaults: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    temperature = stringAdapter.fromJson(reader)
                    // An explicit null for a required string fails here, before the rest of the
                    // object is read.
                    if (temperature == null) {
                        throw unexpectedNull("temp", "temp", reader)
                    }
                }
                1 -> {
                    mode = stringAdapter.fromJson(reader)
                    if (mode == null) {
                        throw unexpectedNull("mode", "mode", reader)
                    }
                }
                2 -> {
                    fan = stringAdapter.fromJson(reader)
                    if (fan == null) {
                        throw unexpectedNull("fan", "fan", reader)
                    }
                }
                3 -> {
                    hold = booleanAdapter.fromJson(reader)
                    // Same rule as the strings: hold may not be null.
                    if (hold == null) {
                        throw unexpectedNull("hold", "hold", reader)
                    }
                }
                // isDefaults accepts JSON null; a repeated key overwrites the earlier value.
                4 -> isDefaults = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are discarded so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are checked in this order. For
        // {"temp":"72","mode":"cool","fan":"auto"} the error is missingProperty for hold, and
        // isDefaults silently becomes null.
        return GalbeRelSettingsEntity(
            temp = temperature ?: throw missingProperty("temp", "temp", reader),
            mode = mode ?: throw missingProperty("mode", "mode", reader),
            fan = fan ?: throw missingProperty("fan", "fan", reader),
            hold = hold ?: throw missingProperty("hold", "hold", reader),
            isDefaults = isDefaults
        )
    }

    override fun toJson(writer: JsonWriter, value_: GalbeRelSettingsEntity?) {
        if (value_ == null) {
            // A null entity cannot be written directly; nullSafe() is needed for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("temp")
        stringAdapter.toJson(writer, value_.temp)
        writer.name("mode")
        stringAdapter.toJson(writer, value_.mode)
        writer.name("fan")
        stringAdapter.toJson(writer, value_.fan)
        writer.name("hold")
        booleanAdapter.toJson(writer, value_.hold)
        writer.name("isDefaults")
        // isDefaults is written through the nullable adapter even when null.
        nullableBooleanAdapter.toJson(writer, value_.isDefaults)
        writer.endObject()
    }
}
