/*
 * Reads and writes PriorAddress through Moshi, whose only JSON key is StreetName. fromJson skips
 * every other key and records in a bitmask whether StreetName appeared. It then builds the object
 * through the direct constructor or the reflective defaults constructor to match. toJson always
 * emits the single key.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MoveServiceDetailsRequestEntity_StartStopMoveDetails_PrimaryCustInformation_PriorAddressJsonAdapter(moshi: Moshi) : JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("StreetName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "streetName")

    /**
     * Filled on the first parse that lacks StreetName and reused after that; volatile so other
     * threads see the stored value.
     */
    @Volatile
    private var constructor: Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress>? = null

    override fun fromJson(reader: JsonReader): MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress {
        reader.beginObject()


        var streetName: String? = null
        // Bit 0 stands for StreetName. It is cleared as soon as the key is read, whatever value
        // the adapter returned.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    streetName = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()

        // When the property was absent, the synthetic defaults constructor fills it in
        val result = if (
            mask == 0xFFFFFFFE.toInt()) {
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress(
                streetName = streetName
            )
        } else {
            (this.constructor ?: MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress::class.java.getDeclaredConstructor(String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }).newInstance(streetName, mask, null)
        }

        return result

    }

    override fun toJson(writer: JsonWriter, value: MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("StreetName")
            this.stringAdapter.toJson(writer, value.streetName)
            writer.endObject()
        }
    }

    override fun toString(): kotlin.String {
        // A fixed label for logs and errors; 110 is only the initial buffer capacity.
        return buildString(110) {
            append("GeneratedJsonAdapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress)")
        }
    }
}
