/*
 * Moshi adapter for SEREventEntity, which has two Date and four Double properties, all with
 * defaults. fromJson reads keys in any order into locals and clears one bit in mask0 for each key
 * found. If all six keys appeared, it calls the constructor directly; otherwise it uses the cached
 * synthetic defaults constructor, so absent properties receive their declared defaults. toJson
 * writes all six keys in declaration order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class SEREventEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SEREventEntity>() {
    /**
     * Positions 0 to 5 here are both the branch numbers in fromJson and the bit numbers in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventStart", "eventEnd", "baselineKWH",
            "actualKWH", "savingDollar", "savingKWH")

    /**
     * Serves both eventStart and eventEnd.
     */
    private val eventStartAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "eventStart")

    /**
     * One adapter serves all four Double properties; each decode checks for null separately.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "baselineKWH")

    @Volatile
    private var constructorRef: Constructor<SEREventEntity>? = null

    public override fun fromJson(reader: JsonReader): SEREventEntity {
        var eventStart: Date? = null
        var eventEnd: Date? = null
        // 0.0 is only a starting value for the local. When the key is missing, the constructor's
        // default is used instead, selected by the bit that is still set.
        var baselineKWH: Double = 0.0
        var actualKWH: Double = 0.0
        var savingDollar: Double = 0.0
        var savingKWH: Double = 0.0
        // Each cleared bit marks a property read from JSON; the others take their default values.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventStart = eventStartAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    eventEnd = eventStartAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // A JSON null for a Double is rejected with the property and key names, while
                    // a missing key is allowed.
                    baselineKWH = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("baselineKWH", "baselineKWH", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    actualKWH = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("actualKWH", "actualKWH", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    savingDollar = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("savingDollar", "savingDollar", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    savingKWH = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("savingKWH", "savingKWH", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has bits 0 to 5 cleared, meaning all six keys were present. Example:
        // {"baselineKWH":5,"actualKWH":3} clears bits 2 and 3, leaving 0xfffffff3, so eventStart,
        // eventEnd, savingDollar and savingKWH come from defaults through reflection.
        if (mask0 == 0xffffffc0.toInt()) {
            return SEREventEntity(
                    eventStart = eventStart,
                    eventEnd = eventEnd,
                    baselineKWH = baselineKWH,
                    actualKWH = actualKWH,
                    savingDollar = savingDollar,
                    savingKWH = savingKWH
            )
        } else {
            // The lookup types are the six property types, followed by Int for the mask and
            // DefaultConstructorMarker. If they do not match the generated constructor,
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<SEREventEntity> = this.constructorRef
                    ?: SEREventEntity::class.java.getDeclaredConstructor(Date::class.java,
                            Date::class.java, Double::class.javaPrimitiveType,
                            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                            Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The doubles are boxed for the varargs call and unboxed by reflection into the
            // primitive parameters.
            return localConstructor.newInstance(
                    eventStart,
                    eventEnd,
                    baselineKWH,
                    actualKWH,
                    savingDollar,
                    savingKWH,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: SEREventEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventStart")
        eventStartAdapter.toJson(writer, value.eventStart)
        writer.name("eventEnd")
        eventStartAdapter.toJson(writer, value.eventEnd)
        writer.name("baselineKWH")
        // Doubles always write a number, even when the value is just the 0.0 default.
        doubleAdapter.toJson(writer, value.baselineKWH)
        writer.name("actualKWH")
        doubleAdapter.toJson(writer, value.actualKWH)
        writer.name("savingDollar")
        doubleAdapter.toJson(writer, value.savingDollar)
        writer.name("savingKWH")
        doubleAdapter.toJson(writer, value.savingKWH)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 characters of GeneratedJsonAdapter(, 14 of SEREventEntity, and 1
     * for the parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SEREventEntity").append(')')
    }
}
