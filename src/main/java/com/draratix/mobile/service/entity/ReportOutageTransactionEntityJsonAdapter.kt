/*
 * Reads and writes ReportOutageTransactionEntity as a JSON object with three keys. No property has
 * a default, so fromJson needs no bit mask or reflection. Every value starts null, each key found
 * overwrites it, and the constructor is called directly.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

public class ReportOutageTransactionEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReportOutageTransactionEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("etr_message", "etr",
            "confirmationNumber")

    private val etrMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "etrMessage")

    /**
     * The JSON form of etr is decided by whatever Date adapter the given Moshi instance resolves;
     * this adapter adds no date format of its own.
     */
    private val etrAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "etr")

    public override fun fromJson(reader: JsonReader): ReportOutageTransactionEntity {
        var etrMessage: String? = null
        var etr: Date? = null
        var confirmationNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> etrMessage = etrMessageAdapter.fromJson(reader)

                1 -> etr = etrAdapter.fromJson(reader)

                // confirmationNumber reuses the String adapter created for etrMessage.
                2 -> confirmationNumber = etrMessageAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields an entity with all three properties null. A repeated key keeps
        // its last value.
        return ReportOutageTransactionEntity(
                etrMessage = etrMessage,
                confirmationNumber = confirmationNumber,
                etr = etr
        )
    }

    public override fun toJson(writer: JsonWriter, value: ReportOutageTransactionEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("etr_message")
        etrMessageAdapter.toJson(writer, value.etrMessage)
        writer.name("etr")
        etrAdapter.toJson(writer, value.etr)
        writer.name("confirmationNumber")
        etrMessageAdapter.toJson(writer, value.confirmationNumber)
        writer.endObject()
    }

    /**
     * 51 is the exact length: 21 characters of GeneratedJsonAdapter(, 29 of the class name, and 1
     * for the parenthesis.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ReportOutageTransactionEntity").append(')')
    }
}
