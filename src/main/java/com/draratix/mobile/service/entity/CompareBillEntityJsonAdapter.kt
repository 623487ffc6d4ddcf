/*
 * Converts CompareBillEntity to and from JSON with Moshi. fromJson reads keys by index into local
 * variables. For the four keys that have defaults, it clears a mask bit when the key is read. When
 * all four are present, it calls the primary constructor; otherwise it calls a cached reflected
 * default-argument constructor. The nested types are handled by adapters that Moshi supplies.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompareBillEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CompareBillEntity>() {
    /**
     * Positions 0 to 3 match mask bits 1, 2, 4 and 8. Positions 4 and 5 have no bit, because
     * reference and compared have no default.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meterUnit", "currencySymbol",
            "temperatureUnit", "analysisResults", "reference", "compared")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "meterUnit")

    // List<AnalysisResult> type
    private val listOfAnalysisResultAdapter: JsonAdapter<List<CompareBillEntity.AnalysisResult>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CompareBillEntity.AnalysisResult::class.java), emptySet(), "analysisResults")

    /**
     * The nullable Usage type lets reference and compared be absent or JSON null.
     */
    private val usageAdapter: JsonAdapter<CompareBillEntity.Usage?> = moshi.adapter(
            CompareBillEntity.Usage::class.java, emptySet(), "reference")

    /**
     * Holds the reflected constructor after the first object that lacks one of the defaulted keys.
     */
    @Volatile
    private var constructorRef: Constructor<CompareBillEntity>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CompareBillEntity").append(')') }

    /**
     * Example: an object with only meterUnit and reference gives mask0 -1 & ~1 = -2, so the
     * reflective path runs, and currencySymbol, temperatureUnit and analysisResults take their
     * defaults.
     */
    override fun fromJson(reader: JsonReader): CompareBillEntity {
        var meterUnit: String? = null
        var currencySymbol: String? = null
        var temperatureUnit: String? = null
        var analysisResults: List<CompareBillEntity.AnalysisResult>? = null
        var reference: CompareBillEntity.Usage? = null
        var compared: CompareBillEntity.Usage? = null
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any of the four defaulted keys throws instead of falling
                    // back to the default; only an absent key gets the default.
                    meterUnit =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meterUnit",
                            "meterUnit", reader)
                    mask0 = mask0 and (1).inv()
                }

                1 -> {
                    currencySymbol = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencySymbol", "currencySymbol", reader)
                    mask0 = mask0 and (2).inv()
                }

                2 -> {
                    temperatureUnit = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temperatureUnit", "temperatureUnit", reader)
                    mask0 = mask0 and (4).inv()
                }

                3 -> {
                    // The list elements are parsed by the AnalysisResult adapter that Moshi
                    // supplies; a null list is rejected like the strings.
                    analysisResults = this.listOfAnalysisResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analysisResults", "analysisResults", reader)
                    mask0 = mask0 and (8).inv()
                }

                // These two cases leave mask0 unchanged, and their bits stay set; a missing key
                // leaves the value null.
                4 -> reference = this.usageAdapter.fromJson(reader)
                5 -> compared = this.usageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, i.e. meterUnit, currencySymbol,
        // temperatureUnit and analysisResults were all read, so the casts to non-null types hold.
        if (mask0 == -16) {
            return CompareBillEntity(
                    meterUnit = meterUnit as String,
                    currencySymbol = currencySymbol as String,
                    temperatureUnit = temperatureUnit as String,
                    analysisResults = analysisResults as List<CompareBillEntity.AnalysisResult>,
                    reference = reference,
                    compared = compared
            )
        } else {
            // The parameter list mirrors the six constructor parameters, then the Int mask and the
            // marker. List::class.java is the erased type of the analysisResults parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                CompareBillEntity::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        CompareBillEntity.Usage::class.java,
                        CompareBillEntity.Usage::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }!!
            // For each absent key among the four defaulted ones, its set bit makes the constructor
            // use the default. The null values passed for those keys are then ignored.
            return localConstructor.newInstance(
                    meterUnit,
                    currencySymbol,
                    temperatureUnit,
                    analysisResults,
                    reference,
                    compared,
                    mask0,
                    null
            )
        }
    }

    /**
     * It writes all six keys in options order; reference and compared are passed to the Usage
     * adapter even when they are null.
     */
    override fun toJson(writer: JsonWriter, value: CompareBillEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meterUnit")
        this.stringAdapter.toJson(writer, value.meterUnit)
        writer.name("currencySymbol")
        this.stringAdapter.toJson(writer, value.currencySymbol)
        writer.name("temperatureUnit")
        this.stringAdapter.toJson(writer, value.temperatureUnit)
        writer.name("analysisResults")
        this.listOfAnalysisResultAdapter.toJson(writer, value.analysisResults)
        writer.name("reference")
        this.usageAdapter.toJson(writer, value.reference)
        writer.name("compared")
        this.usageAdapter.toJson(writer, value.compared)
        writer.endObject()
    }
}
