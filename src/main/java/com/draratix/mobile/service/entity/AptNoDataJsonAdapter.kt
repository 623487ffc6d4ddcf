/*
 * Converts AptNoData to and from JSON through one shared String adapter. fromJson requires
 * premiseID, treats suiteNumber as optional and skips unrecognised keys. A bit mask records
 * whether suiteNumber was read. If it was, the data class constructor is called directly;
 * otherwise a reflected default-arguments constructor, cached after the first lookup, receives the
 * mask and fills in the default.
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

/**
 * A type adapter for [com.draratix.mobile.service.entity.AptNoData].
 */
class AptNoDataJsonAdapter(moshi: Moshi) : JsonAdapter<AptNoData>() {
    /**
     * 31 is the exact length of "GeneratedJsonAdapter(AptNoData)": 21 + 9 + 1.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AptNoData").append(')')
    }

    val aptNoDataOptions: Options = Options.of("premiseID", "suiteNumber")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "premiseID")

    @Volatile
    var aptNoDataConstructor: Constructor<AptNoData>? = null

    public override fun fromJson(reader: JsonReader): AptNoData {
        var premiseID: String? = null
        var suiteNumber: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(aptNoDataOptions)) {
                0 -> premiseID = stringAdapter.fromJson(reader) ?: throw unexpectedNull("premiseID",
                        "premiseID", reader)

                1 -> {
                    suiteNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("suiteNumber",
                            "suiteNumber", reader)
                    // Clears bit 1 (0x2), the index of suiteNumber among the two parameters; an
                    // explicit JSON null has already thrown unexpectedNull above.
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"premiseID":"p"} leaves mask at -1, which fails this test and goes to the
        // synthetic constructor, where the set bit 1 yields suiteNumber "".
        if (mask == 0xfffffffd.toInt()) {
            return AptNoData(
                premiseID = premiseID ?: throw missingProperty("premiseID", "premiseID", reader),
                suiteNumber = suiteNumber as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = aptNoDataConstructor
                    ?: AptNoData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                     aptNoDataConstructor = it }
            return localConstructor.newInstance(
                    premiseID ?: throw missingProperty("premiseID", "premiseID", reader),
                    suiteNumber,
                    mask,
                    null
            )
        }
    }

    /**
     * Both properties are always written, premiseID first.
     */
    public override fun toJson(writer: JsonWriter, value_: AptNoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premiseID")
        stringAdapter.toJson(writer, value_.premiseID)
        writer.name("suiteNumber")
        stringAdapter.toJson(writer, value_.suiteNumber)
        writer.endObject()
    }
}
