/*
 * Maps the JSON object of a point's grid properties onto GeoPointEntity.Properties and back, with
 * the keys "@id" and "@type" feeding the id and type fields. fromJson records which of the nine
 * keys appeared in a bit mask, one bit per constructor parameter in declaration order. gridId,
 * gridX and gridY must be non-null when present, while the six other String fields accept JSON
 * null. If every key appeared it calls the Kotlin constructor directly; otherwise it calls, by
 * reflection, the constructor that takes the mask, so Properties applies its own defaults for each
 * parameter whose bit is still set. That reflective constructor is looked up once and kept in
 * cachedConstructor.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeoPointEntity_PropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<GeoPointEntity.Properties>() {
    /**
     * It is volatile so that a constructor stored by one thread is seen by the others. Two threads
     * that both find it null only repeat the lookup and store equal values.
     */
    @Volatile
    var cachedConstructor: Constructor<GeoPointEntity.Properties>? = null

    val fieldNames: JsonReader.Options =
        JsonReader.Options.of(
            "@id",
            "@type",
            "gridId",
            "gridX",
            "gridY",
            "cwa",
            "radarStation",
            "forecast",
            "forecastHourly",
        )

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Used only for gridId, whose null value is rejected in fromJson, while stringAdapter serves
     * the six other String fields and passes null through.
     */
    val gridIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "gridId",
        )

    /**
     * Obtained for the primitive int type and shared by gridX and gridY.
     */
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "gridX",
        )

    override fun fromJson(reader: JsonReader): GeoPointEntity.Properties {
        var id: String? = null
        var type: String? = null
        var gridId: String? = null
        // These start at 0 rather than null, so the reflective call below always has a number to
        // unbox for the two int parameters, even when the key is absent.
        var gridX: Int? = 0
        var gridY: Int? = 0
        var cwa: String? = null
        var radarStation: String? = null
        var forecast: String? = null
        var forecastHourly: String? = null
        // All 32 bits start set, and each key read clears its own bit, so a bit that is still set
        // means that key was not in the JSON.
        var `mask`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.fieldNames)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The value may be null when the JSON holds null. Clearing the bit still
                    // counts the key as present, so null is passed to the constructor instead of
                    // the default.
                    id = stringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x01.inv()
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x02.inv()
                }

                2 -> {
                    // Unlike the other String fields, a JSON null here fails at once with
                    // unexpectedNull.
                    gridId = gridIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gridId",
                        "gridId",
                        reader,
                    )
                    `mask` = `mask` and 0x04.inv()
                }

                3 -> {
                    // A duplicate gridX or gridY key overwrites the earlier number and clears the
                    // same bit again.
                    gridX = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gridX",
                        "gridX",
                        reader,
                    )
                    `mask` = `mask` and 0x08.inv()
                }

                4 -> {
                    gridY = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gridY",
                        "gridY",
                        reader,
                    )
                    `mask` = `mask` and 0x10.inv()
                }

                5 -> {
                    cwa = stringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x20.inv()
                }

                6 -> {
                    radarStation = stringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x40.inv()
                }

                7 -> {
                    forecast = stringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x80.inv()
                }

                8 -> {
                    forecastHourly = stringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, so it means all nine keys were seen.
        // For example, JSON that holds only gridId, gridX and gridY clears 0x04, 0x08 and 0x10,
        // which leaves mask at 0xffffffe3, so the reflective branch runs.
        if (`mask` == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GeoPointEntity.Properties(
                id,
                type,
                gridId as String,
                gridX as Int,
                gridY as Int,
                cwa,
                radarStation,
                forecast,
                forecastHourly,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GeoPointEntity.Properties> =
                this.cachedConstructor ?: GeoPointEntity.Properties::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
            // The trailing mask and null fill the extra int slot and the marker slot of the lookup
            // above. The argument order must match that parameter list exactly.
            return localConstructor.newInstance(
                id,
                type,
                gridId,
                gridX,
                gridY,
                cwa,
                radarStation,
                forecast,
                forecastHourly,
                `mask`,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GeoPointEntity.Properties?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("@type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("gridId")
        gridIdAdapter.toJson(writer, value_.gridId)

        writer.name("gridX")
        intAdapter.toJson(writer, value_.gridX)

        writer.name("gridY")
        intAdapter.toJson(writer, value_.gridY)

        writer.name("cwa")
        stringAdapter.toJson(writer, value_.cwa)

        writer.name("radarStation")
        stringAdapter.toJson(writer, value_.radarStation)

        writer.name("forecast")
        stringAdapter.toJson(writer, value_.forecast)

        writer.name("forecastHourly")
        stringAdapter.toJson(writer, value_.forecastHourly)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(GeoPointEntity.Properties)") }
}
