/*
 * Converts Period between JSON objects and instances using one per-field adapter for each of its
 * five keys, all obtained from the Moshi instance at construction. fromJson records in a bit mask
 * which defaulted properties appeared, then calls either the primary constructor or a reflective
 * defaults constructor cached in constructorRef. toJson writes the same keys back in a fixed
 * order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HourlyForecastEntity_Properties_PeriodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HourlyForecastEntity.Properties.Period>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson dispatch
     * on that index; matching is exact, so key casing must agree with the payload.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number","temperature","shortForecast","isDaytime","icon")

    private val numberAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "number")

    private val temperatureAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "temperature")

    private val shortForecastAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "shortForecast")

    private val isDaytimeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isDaytime")

    private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "icon")

    /**
     * Looked up on the first read that lacks a defaulted key and reused afterwards; the volatile
     * write makes the cached constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<HourlyForecastEntity.Properties.Period>? = null

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("HourlyForecastEntity.Properties.Period").append(')')
    }

    override fun fromJson(reader: JsonReader): HourlyForecastEntity.Properties.Period {
        // These two start non-null because the defaults constructor takes primitive double and
        // boolean parameters, which cannot receive null when the key is absent.
        var temperature: Double? = 0.0
        var isDaytime: Boolean? = false
        reader.beginObject()
        var number: Int? = null
        var shortForecast: String? = null
        var icon: String? = null
        // All bits start set, and a set bit tells the defaults constructor to use that parameter's
        // declared default. Each defaulted key that is read clears its own bit: temperature 2,
        // shortForecast 4, isDaytime 8, icon 16. The bit for number is never cleared, because an
        // absent number is reported by missingProperty instead.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    number = numberAdapter.fromJson(reader)
                    // An explicit JSON null throws here, while a missing key is only reported
                    // after the object ends.
                    if (number == null) {
                        throw Util.unexpectedNull("number", "number", reader)
                    }
                }
                1 -> {
                    temperature = temperatureAdapter.fromJson(reader)
                    if (temperature == null) {
                        throw Util.unexpectedNull("temperature", "temperature", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    shortForecast = shortForecastAdapter.fromJson(reader)
                    if (shortForecast == null) {
                        throw Util.unexpectedNull("shortForecast", "shortForecast", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    isDaytime = isDaytimeAdapter.fromJson(reader)
                    if (isDaytime == null) {
                        throw Util.unexpectedNull("isDaytime", "isDaytime", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    // There is no null check here, so an explicit null still counts as supplied:
                    // it clears the bit and stores null rather than the default.
                    icon = iconAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with bits 2, 4, 8 and 16 cleared, meaning all four defaulted keys were
        // present. If only icon is missing, mask ends at -1 minus 14, which is -15, so the
        // reflective branch runs with the icon bit still set.
        return if (mask == -31) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            HourlyForecastEntity.Properties.Period(
                number = number?: throw Util.missingProperty("number", "number", reader),
                temperature = temperature as Double,
                shortForecast = shortForecast as String,
                isDaytime = isDaytime as Boolean,
                icon = icon
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
            HourlyForecastEntity.Properties.Period::class.java.getDeclaredConstructor(Int::class.java,Double::class.java,
                    String::class.java, Boolean::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Argument order must match the types given to getDeclaredConstructor: the five
            // properties, then the mask, then null for the marker parameter.
            localConstructor.newInstance(
                number ?: throw Util.missingProperty("number", "number", reader),
                temperature,
                shortForecast,
                isDaytime,
                icon,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HourlyForecastEntity.Properties.Period?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same spellings that options reads, so output from toJson
        // parses back through fromJson.
        writer.name("number")
        numberAdapter.toJson(writer, value_.number)
        writer.name("temperature")
        temperatureAdapter.toJson(writer, value_.temperature)
        writer.name("shortForecast")
        shortForecastAdapter.toJson(writer, value_.shortForecast)
        writer.name("isDaytime")
        isDaytimeAdapter.toJson(writer, value_.isDaytime)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
