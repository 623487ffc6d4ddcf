/*
 * Converts JSON objects with the keys StreetName, ApartmentUnitNo, City, State and ZipCode to and
 * from BillingAddress through Moshi. fromJson reads the keys in any order into locals and records
 * in a bitmask which ones appeared. If all five appeared it uses the plain constructor; otherwise
 * it uses the cached reflective defaults constructor. toJson writes the same five keys in a fixed
 * order. The index order of the options table ties each key to its mask bit, so the table and the
 * branches must change together.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MoveServiceDetailsRequestEntity_StartStopMoveDetails_PrimaryCustInformation_BillingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress>() {
    /**
     * The position in this list is what selectName returns, and it fixes the bit each key clears:
     * StreetName 1, ApartmentUnitNo 2, City 4, State 8, ZipCode 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("StreetName", "ApartmentUnitNo", "City", "State", "ZipCode")

    /**
     * One adapter serves all five string properties; the name passed is only the first property's.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "streetName")

    /**
     * Looked up on first need and reused. It is volatile so a value stored by one thread is seen
     * by others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructor: Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress>? = null

    override fun fromJson(reader: JsonReader): MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress {
        reader.beginObject()


        var streetName: String? = null
        var apartmentUnitNo: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        // All 32 bits start set, and each key found clears its bit, so any set bit among the low
        // five means that property never appeared. A repeated key overwrites the local and clears
        // the same bit again.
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
                1 -> {
                    apartmentUnitNo = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    city = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    state = this.stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    zipCode = this.stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }

        reader.endObject()

        // When some properties were absent, the synthetic defaults constructor fills them in
        val result = if (
            mask == 0xFFFFFFE0.toInt()) {
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress(
                streetName = streetName,
                apartmentUnitNo = apartmentUnitNo,
                city = city,
                state = state,
                zipCode = zipCode
            )
        } else {
            (this.constructor ?: MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }).newInstance(streetName, apartmentUnitNo, city, state, zipCode, mask, null)
        }

        return result

    }

    override fun toJson(writer: JsonWriter, value: MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress?) {
        if (value == null) {
            // Nullable values must go through nullSafe(), which deals with null before this method
            // is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("StreetName")
            this.stringAdapter.toJson(writer, value.streetName)
            writer.name("ApartmentUnitNo")
            this.stringAdapter.toJson(writer, value.apartmentUnitNo)
            writer.name("City")
            this.stringAdapter.toJson(writer, value.city)
            writer.name("State")
            this.stringAdapter.toJson(writer, value.state)
            writer.name("ZipCode")
            this.stringAdapter.toJson(writer, value.zipCode)
            writer.endObject()
        }
    }

    override fun toString(): kotlin.String {
        return buildString(112) {
            append("GeneratedJsonAdapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress)")
        }
    }
}
