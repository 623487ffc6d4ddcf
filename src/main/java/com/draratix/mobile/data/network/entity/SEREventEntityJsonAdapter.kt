/*
 * Converts SEREventEntity to and from a JSON object. fromJson decodes the two dates through a Date
 * adapter and the four numbers through a primitive double adapter, clearing one mask bit per key
 * found and skipping unknown keys. If all six keys appeared, the plain constructor is called;
 * otherwise a cached reflective constructor supplies defaults for the missing ones. toJson writes
 * the six keys back in the same order.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class SEREventEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SEREventEntity>() {
    // Cached synthetic constructor that applies the default values for missing properties
    @Volatile
    private var constructorRef: Constructor<SEREventEntity>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventStart", "eventEnd", "baselineKWH", "actualKWH", "savingDollar", "savingKWH"
    )

    /**
     * Looked up when the adapter is built, so the given Moshi must already be able to handle Date.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "eventStart")

    /**
     * Shared by all four numeric properties.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "baselineKWH")

    override fun fromJson(reader: JsonReader): SEREventEntity {
        var eventStart: Date? = null
        var eventEnd: Date? = null
        // These zeros equal the declared defaults, yet a missing key still routes through the
        // reflective constructor because its bit stays set.
        var baselineKWH = 0.0
        var actualKWH = 0.0
        var savingDollar = 0.0
        var savingKWH = 0.0
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // eventStart
                0 -> {
                    eventStart = dateAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                // eventEnd
                1 -> {
                    eventEnd = dateAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                // baselineKWH
                2 -> {
                    // A JSON null here fails rather than becoming 0.0.
                    baselineKWH = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("baselineKWH", "baselineKWH", reader)
                    mask = mask and 4.inv()
                }
                // actualKWH
                3 -> {
                    actualKWH = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actualKWH", "actualKWH", reader)
                    mask = mask and 8.inv()
                }
                // savingDollar
                4 -> {
                    savingDollar = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("savingDollar", "savingDollar", reader)
                    mask = mask and 0x10.inv()
                }
                // savingKWH
                5 -> {
                    savingKWH = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("savingKWH", "savingKWH", reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: no defaults needed
        if (mask == -64) {
            // -64 is -1 with bits 0 to 5 cleared, one per key, so all six keys appeared.
            return SEREventEntity(
                eventStart,
                eventEnd,
                baselineKWH,
                actualKWH,
                savingDollar,
                savingKWH
            )
        } else {
            // Example: JSON with only eventStart and eventEnd clears bits 0 and 1, giving mask -4,
            // so the four numbers take their 0.0 defaults. The parameter list mirrors the six
            // properties, followed by the mask and marker slots.
            val localConstructor: Constructor<SEREventEntity> = this.constructorRef
                ?: SEREventEntity::class.java.getDeclaredConstructor(
                    Date::class.java, Date::class.java,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask select which parameters the constructor replaces with defaults; the
            // final null fills the marker slot.
            return localConstructor.newInstance(
                eventStart,
                eventEnd,
                baselineKWH,
                actualKWH,
                savingDollar,
                savingKWH,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SEREventEntity?
    ) {
        // Writing a null entity needs the nullSafe wrapper named in the message.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()

        // Null dates go to the Date adapter unchanged, while the four numbers always carry a
        // value.
        writer.name("eventStart")
        dateAdapter.toJson(writer, value_.eventStart)

        writer.name("eventEnd")
        dateAdapter.toJson(writer, value_.eventEnd)

        writer.name("baselineKWH")
        doubleAdapter.toJson(writer, value_.baselineKWH)

        writer.name("actualKWH")
        doubleAdapter.toJson(writer, value_.actualKWH)

        writer.name("savingDollar")
        doubleAdapter.toJson(writer, value_.savingDollar)

        writer.name("savingKWH")
        doubleAdapter.toJson(writer, value_.savingKWH)
        writer.endObject()
    }

    /**
     * Capacity 36 matches the length of GeneratedJsonAdapter(SEREventEntity).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SEREventEntity").append(')')
    }
}
