/*
 * Converts AppointmentEntity to and from JSON with Moshi, handing each value to a String or Date
 * adapter taken from the Moshi instance. fromJson accepts keys in any order, matches them against
 * a fixed option list and skips unknown ones. A bit mask records whether timeSlot, the only
 * property with a default, was present. If it was, the data class constructor is called directly;
 * otherwise a synthetic default-arguments constructor is found once by reflection, cached, and
 * given the mask so timeSlot gets its default.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

/**
 * A type adapter for [com.draratix.mobile.service.entity.AppointmentEntity].
 */
class AppointmentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentEntity>() {
    /**
     * Capacity 39 is the exact length of "GeneratedJsonAdapter(AppointmentEntity)": 21 + 17 + 1.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AppointmentEntity").append(')')
    }

    /**
     * selectName returns a key's index in this list, so this order must match the when branches 0
     * to 5 in fromJson.
     */
    val appointmentOptions: Options = Options.of("id", "status", "startDate", "stopDate",
            "createDate", "timeSlot")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "startDate")

    @Volatile
    var appointmentConstructor: Constructor<AppointmentEntity>? = null

    public override fun fromJson(reader: JsonReader): AppointmentEntity {
        var id: String? = null
        var status: String? = null
        var startDate: Date? = null
        var stopDate: Date? = null
        var createDate: Date? = null
        var timeSlot : String? = null
        // Starts with all bits set; the synthetic constructor applies the default to any parameter
        // whose bit is still set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(appointmentOptions)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

                1 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                        "status", reader)

                2 -> startDate = dateAdapter.fromJson(reader)

                3 -> stopDate = dateAdapter.fromJson(reader)

                4 -> createDate = dateAdapter.fromJson(reader)
                5 -> {
                    timeSlot = stringAdapter.fromJson(reader) ?: throw unexpectedNull("timeSlot",
                        "timeSlot", reader)
                    // Clears bit 5 (0x20), timeSlot's zero-based position among the six
                    // parameters.
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Holds only when timeSlot was read: -1 and 0xffffffdf gives 0xffffffdf. An absent id or
        // status still throws missingProperty.
        if (mask == 0xffffffdf.toInt()) {
            return AppointmentEntity(
                id = id ?: throw missingProperty("id", "id", reader),
                status = status ?: throw missingProperty("status", "status", reader),
                startDate = startDate,
                stopDate = stopDate,
                createDate = createDate,
                timeSlot = timeSlot as String
            )
        } else {
            // Example: {"id":"a","status":"b"} leaves mask at -1, so null is passed for timeSlot
            // and the constructor substitutes "" because bit 5 is set; the trailing null fills the
            // marker parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = appointmentConstructor
                    ?: AppointmentEntity::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Date::class.java, Date::class.java, Date::class.java,String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                     appointmentConstructor = it }
            return localConstructor.newInstance(
                    id ?: throw missingProperty("id", "id", reader),
                    status ?: throw missingProperty("status", "status", reader),
                    startDate,
                    stopDate,
                    createDate,
                    timeSlot,
                    mask,
                    null
            )
        }
    }

    /**
     * Null dates are still handed to dateAdapter, and all six names are written in a fixed order.
     */
    public override fun toJson(writer: JsonWriter, value_: AppointmentEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("startDate")
        dateAdapter.toJson(writer, value_.startDate)
        writer.name("stopDate")
        dateAdapter.toJson(writer, value_.stopDate)
        writer.name("createDate")
        dateAdapter.toJson(writer, value_.createDate)
        writer.name("timeSlot")
        stringAdapter.toJson(writer, value_.timeSlot)
        writer.endObject()
    }
}
