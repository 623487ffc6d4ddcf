/*
 * Reads and writes one AlertPreference for Moshi. Reading collects up to five keys into locals and
 * records in a bit mask which of the four defaulted properties (type, daysPrior, alertThreshold,
 * isActive) were present; programName has no default and must appear. When all four were present,
 * the normal constructor is called. Otherwise a cached, reflectively found defaults constructor
 * receives the mask and substitutes the Kotlin defaults for the absent ones. Writing hands all
 * five properties to the writer in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlertPreferencesEntity_AlertPreferenceJsonAdapter(moshi: Moshi) :
        JsonAdapter<AlertPreferencesEntity.AlertPreference>() {
    /**
     * Branch indexes in fromJson follow this order, and for indexes 1 to 4 the index is also the
     * mask bit that branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("programName", "type", "daysPrior", "alertThreshold", "isActive")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "programName")

    /**
     * This boxed Int adapter is shared by daysPrior and alertThreshold, so a JSON null is accepted
     * and kept as null for both.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "daysPrior")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isActive")

    @Volatile
    private var cachedConstructor: Constructor<AlertPreferencesEntity.AlertPreference>? = null

    override fun fromJson(reader: JsonReader): AlertPreferencesEntity.AlertPreference {
        var programName: String? = null
        var type: String? = null
        var daysPrior: Int? = null
        var alertThreshold: Int? = null
        // Starts as false rather than null so the reflective call has a value for the primitive
        // parameter; when the key is absent, its set mask bit makes the constructor use the
        // default true instead.
        var isActive: Boolean? = false
        // Bits 1 to 4 stand for type, daysPrior, alertThreshold and isActive; bit 0 is never
        // cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> programName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "programName","programName", reader)

                1 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // There is no null check: an explicit "daysPrior": null still clears bit 2 and
                    // yields null, the same value the default gives.
                    daysPrior = nullableIntegerAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    alertThreshold = nullableIntegerAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    // Unlike the two integers, a JSON null here fails instead of clearing the bit.
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isActive",
                            "isActive", reader)
                    mask0 = mask0 and 16.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -31 is -1 with bits 1 to 4 cleared, so this branch runs only when all four defaulted
        // keys appeared; programName is still checked separately.
        if (mask0 == -31) {
            // All parameters with defaults are set, invoke the constructor directly
            return AlertPreferencesEntity.AlertPreference(
                programName = programName ?: throw Util.missingProperty("programName","programName", reader),
                type = type as String,
                daysPrior = daysPrior,
                alertThreshold = alertThreshold,
                isActive = isActive!!
            )
        }

        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<AlertPreferencesEntity.AlertPreference> =
            this.cachedConstructor ?: AlertPreferencesEntity.AlertPreference::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.cachedConstructor = it
            }

        // Example: {"programName":"bill"} leaves mask0 at -1, so the constructor receives a null
        // type and false isActive but substitutes "push", null, null and true. A missing
        // programName throws before the call.
        return localConstructor.newInstance(
            programName ?: throw Util.missingProperty("programName","programName", reader),
            type,
            daysPrior,
            alertThreshold,
            isActive,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AlertPreferencesEntity.AlertPreference?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("programName")
        stringAdapter.toJson(writer, value.programName)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("daysPrior")
        nullableIntegerAdapter.toJson(writer, value.daysPrior)
        writer.name("alertThreshold")
        nullableIntegerAdapter.toJson(writer, value.alertThreshold)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value.isActive)
        writer.endObject()
    }

    /**
     * The 60 only sets the builder's starting capacity.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("AlertPreferencesEntity.AlertPreference").append(
            ')')
    }
}
