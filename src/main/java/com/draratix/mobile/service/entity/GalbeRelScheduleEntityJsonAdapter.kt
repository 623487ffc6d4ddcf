/*
 * Converts a schedule between JSON and GalbeRelScheduleEntity with Moshi's streaming reader and
 * writer. fromJson walks the object once and matches each key to an index in options. It hands
 * "isDefaults" to a nullable Boolean adapter and all four period keys to one shared Period
 * adapter. Once the object is closed it builds the entity, throwing if any period never appeared.
 * toJson writes the same five keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GalbeRelScheduleEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalbeRelScheduleEntity>() {
    /**
     * selectName returns the position in this list: "isDefaults" is 0 and "sleep" is 4. The when
     * branches in fromJson are numbered to match, so reordering these names means renumbering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isDefaults", "wake", "leave",
            "return", "sleep")

    /**
     * javaObjectType asks Moshi for the boxed Boolean type, so a JSON null for isDefaults is read
     * as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isDefaults")

    /**
     * A single instance parses and writes wake, leave, return and sleep.
     */
    private val periodAdapter: JsonAdapter<GalbeRelScheduleEntity.Period> =
            moshi.adapter<GalbeRelScheduleEntity.Period>(GalbeRelScheduleEntity.Period::class.java,
            emptySet(), "wakePeriod")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GalbeRelScheduleEntity").append(')') }

    override fun fromJson(reader: JsonReader): GalbeRelScheduleEntity {
        // Each local stays null until its key is read, which lets the code tell a missing key
        // apart from a present one after the loop. A repeated key overwrites the earlier value.
        var isDefaults: Boolean? = null
        var wakePeriod: GalbeRelScheduleEntity.Period? = null
        var leavePeriod: GalbeRelScheduleEntity.Period? = null
        var returnPeriod: GalbeRelScheduleEntity.Period? = null
        var sleepPeriod: GalbeRelScheduleEntity.Period? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any name not listed in options.
            when (reader.selectName(options)) {
                // isDefaults takes no null check; null or absent both reach the constructor as
                // null.
                0 -> isDefaults = booleanAdapter.fromJson(reader)
                1 -> {
                    wakePeriod = periodAdapter.fromJson(reader)
                    // An explicit JSON null for a period fails here at once, and the error names
                    // both the property and the JSON key. A key that is absent is caught only
                    // after the loop.
                    if (wakePeriod == null) {
                        throw unexpectedNull("wakePeriod", "wake", reader)
                    }
                }
                2 -> {
                    leavePeriod = periodAdapter.fromJson(reader)
                    if (leavePeriod == null) {
                        throw unexpectedNull("leavePeriod", "leave", reader)
                    }
                }
                3 -> {
                    returnPeriod = periodAdapter.fromJson(reader)
                    if (returnPeriod == null) {
                        throw unexpectedNull("returnPeriod", "return", reader)
                    }
                }
                4 -> {
                    sleepPeriod = periodAdapter.fromJson(reader)
                    if (sleepPeriod == null) {
                        throw unexpectedNull("sleepPeriod", "sleep", reader)
                    }
                } 
                -1 -> {
                    // Both the unknown name and its whole value, including nested objects or
                    // arrays, are consumed so the reader stays aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run in argument order after endObject. For example, {"wake":{...}} alone
        // fails with missingProperty for leavePeriod, the first absent period.
        return GalbeRelScheduleEntity(
            isDefaults = isDefaults,
            wakePeriod = wakePeriod ?: throw missingProperty("wakePeriod", "wake", reader),
            leavePeriod = leavePeriod ?: throw missingProperty("leavePeriod", "leave", reader),
            returnPeriod = returnPeriod ?: throw missingProperty("returnPeriod", "return", reader),
            sleepPeriod = sleepPeriod ?: throw missingProperty("sleepPeriod", "sleep", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GalbeRelScheduleEntity?) {
        if (value_ == null) {
            // A null entity is rejected instead of written as JSON null; callers who need null
            // output must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isDefaults")
        // isDefaults is passed to the nullable adapter even when it is null.
        booleanAdapter.toJson(writer, value_.isDefaults)
        writer.name("wake")
        periodAdapter.toJson(writer, value_.wakePeriod)
        writer.name("leave")
        periodAdapter.toJson(writer, value_.leavePeriod)
        writer.name("return")
        periodAdapter.toJson(writer, value_.returnPeriod)
        writer.name("sleep")
        periodAdapter.toJson(writer, value_.sleepPeriod)
        writer.endObject()
    }
}
