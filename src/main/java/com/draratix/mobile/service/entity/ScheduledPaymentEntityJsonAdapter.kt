/*
 * Reads and writes ScheduledPaymentEntity as a JSON object with Moshi, where confirmationNumber is
 * the only key it knows and a nullable String adapter handles its value. fromJson walks the
 * object's keys, keeps the value under confirmationNumber and skips every other key with its
 * value. toJson writes that one key and passes its value, null or not, to the String adapter.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ScheduledPaymentEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduledPaymentEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("confirmationNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "confirmationNumber",
        )

    public override fun fromJson(reader: JsonReader): ScheduledPaymentEntity {
        // Stays null when the key is absent or holds JSON null, so both cases give an entity with
        // a null confirmationNumber.
        var confirmationNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last one wins.
                    confirmationNumber = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScheduledPaymentEntity(
            confirmationNumber = confirmationNumber,
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: ScheduledPaymentEntity?,
    ) {
        // A null entity is rejected instead of being written as JSON null; the message points
        // callers to nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmationNumber")
        nullableStringAdapter.toJson(writer, value_.confirmationNumber)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ScheduledPaymentEntity)"
}
