/*
 * Converts one hourly period object to HourlyForecastEntity.Properties.Period and back. fromJson
 * requires "number", while temperature, shortForecast, isDaytime and icon are optional. A bit mask
 * records which optional keys arrived, and when any is missing the call goes through the cached
 * default-argument constructor so the class's declared defaults fill the gaps. Only "icon" accepts
 * JSON null.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HourlyForecastEntity_Properties_PeriodJsonAdapter(
    moshi: Moshi,
    ) : JsonAdapter<HourlyForecastEntity.Properties.Period>() {

    private val options: JsonReader.Options = JsonReader.Options.of("number", "temperature",
        "shortForecast", "isDaytime", "icon")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "number")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
            Double::class.javaPrimitiveType, emptySet(), "temperature")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(), "shortForecast")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType, emptySet(), "isDaytime")

    private val iconAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "icon")

    /**
     * Looked up on the first period that lacks an optional key and reused afterwards; volatile
     * makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<HourlyForecastEntity.Properties.Period>? = null

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("HourlyForecastEntity.Properties.Period").append(')')
    }

    override fun fromJson(reader: JsonReader): HourlyForecastEntity.Properties.Period {
        var number: Int? = null
        var temperature: Double = 0.0
        var shortForecast: String? = null
        // These starting values are not used for absent keys, because the mask makes the
        // constructor substitute its own defaults; an absent isDaytime therefore ends up true, not
        // false.
        var isDaytime: Boolean = false
        var icon: String? = null
        // Bit n stands for option index n; "number" never clears bit 0 because it has no default
        // and is checked separately.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no mask update here because a missing number is caught by
                // missingProperty on either construction path.
                0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                            "number", reader)
                1 -> {
                    temperature = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "temperature", "temperature", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    shortForecast = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "shortForecast", "shortForecast", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    isDaytime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isDaytime", "isDaytime", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // An explicit null also clears bit 4, so "icon": null gives null while an
                    // absent icon gives the default "".
                    icon = iconAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four optional keys are seen, the mask is -1 with bits 1 to 4 cleared, which is
        // 0xFFFFFFE1, so the direct constructor is allowed.
        if (mask == 0xFFFFFFE1.toInt()) {
            return HourlyForecastEntity.Properties.Period(
                number = number ?: throw Util.missingProperty("number", "number", reader),
                temperature = temperature,
                shortForecast = shortForecast as String,
                isDaytime = isDaytime,
                icon = icon
            )
        } else {
            // For example, {"number":3,"temperature":71.5} clears only bit 1, giving 0xFFFFFFFD,
            // so this path builds a Period with shortForecast "", isDaytime true and icon "".
            val localConstructor: Constructor<HourlyForecastEntity.Properties.Period> =
                this.constructorRef
                ?:
            HourlyForecastEntity.Properties.Period::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // number is still checked here, because the mask does not track whether it was
            // present.
            return localConstructor.newInstance(number ?: throw Util.missingProperty("number", "number", reader),
                    temperature, shortForecast,
                    isDaytime, icon, mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HourlyForecastEntity.Properties.Period?) {
        // Nulls are rejected; a caller that needs null output wraps this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("temperature")
        doubleAdapter.toJson(writer, value_.temperature)
        writer.name("shortForecast")
        stringAdapter.toJson(writer, value_.shortForecast)
        writer.name("isDaytime")
        booleanAdapter.toJson(writer, value_.isDaytime)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
