/*
 * Maps a JSON object of nine keys, two of them prefixed with "@", to GeoPointEntity.Properties and
 * back. fromJson records which keys arrived in a bit mask, one bit per key. When all nine were
 * seen, it calls the plain constructor; otherwise it calls the Kotlin default-argument constructor
 * through reflection, so absent keys take the class's declared defaults. Only gridId, gridX and
 * gridY reject JSON null, while the other six strings accept it. The reflected constructor is
 * looked up once and cached in a volatile field that every call shares.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeoPointEntity_PropertiesJsonAdapter(
    moshi: Moshi,
    ) : JsonAdapter<GeoPointEntity.Properties>() {

    private val options: JsonReader.Options = JsonReader.Options.of("@id", "@type", "gridId",
        "gridX", "gridY", "cwa", "radarStation", "forecast", "forecastHourly")

    /**
     * One nullable String adapter serves all six optional string keys, so a JSON null is stored as
     * null for any of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "id")

    private val gridIdAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(), "gridId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "gridX")

    /**
     * Filled on the first object that lacks a key; volatile so other threads see the stored
     * reference, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GeoPointEntity.Properties>? = null

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GeoPointEntity.Properties").append(')')
    }

    override fun fromJson(reader: JsonReader): GeoPointEntity.Properties {
        var id: String? = null
        var type: String? = null
        var gridId: String? = null
        // These zeros reach the reflective constructor when the grid keys are absent, but there
        // the still-set mask bits make it ignore them.
        var gridX: Int = 0
        var gridY: Int = 0
        var cwa: String? = null
        var radarStation: String? = null
        var forecast: String? = null
        var forecastHourly: String? = null
        // All bits start set, and each recognised key clears bit n for option index n; for example
        // "gridX" (index 3) ANDs with 0xfffffff7 to clear bit 3.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    gridId = gridIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gridId",
                            "gridId", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    gridX = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gridX",
                            "gridX", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    gridY = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gridY",
                            "gridY", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    cwa = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    radarStation = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    forecast = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    forecastHourly = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value is -1 with the low nine bits cleared, meaning every key was seen, so the
        // direct constructor can run; the gridId cast holds because that branch throws on null.
        if (mask == 0xFFFFFE00.toInt()) {
            return GeoPointEntity.Properties(
                id = id,
                type = type,
                gridId = gridId as String,
                gridX = gridX,
                gridY = gridY,
                cwa = cwa,
                radarStation = radarStation,
                forecast = forecast,
                forecastHourly = forecastHourly
            )
        } else {
            // Each missing key leaves its bit set, and passing the mask tells the constructor
            // which parameters take their declared defaults; for example, an object without "cwa"
            // leaves bit 5 set, giving 0xFFFFFE20.
            val localConstructor: Constructor<GeoPointEntity.Properties> =
                this.constructorRef
                ?: GeoPointEntity.Properties::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only distinguishes this
            // constructor's signature from the plain one.
            return localConstructor.newInstance(id, type, gridId, gridX, gridY, cwa, radarStation,
                    forecast, forecastHourly, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GeoPointEntity.Properties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under the same JSON name fromJson reads, "@id" and "@type"
        // included, so the two directions stay symmetric.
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
}
