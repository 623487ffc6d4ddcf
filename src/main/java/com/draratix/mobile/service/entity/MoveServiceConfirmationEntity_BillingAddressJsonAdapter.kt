/*
 * Converts BillingAddress to and from a JSON object with capitalized keys. fromJson records in a
 * bit mask which of the five properties appeared. If all appeared, it builds the object directly;
 * otherwise it calls the default-argument constructor so absent properties take the class
 * defaults. That constructor is found by reflection once and cached. toJson writes all five keys
 * and rejects a null value.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity.BillingAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoveServiceConfirmationEntity_BillingAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<BillingAddress>() {
    /**
     * Indices 0 to 4 of these keys select the when branches in fromJson, so the two orders must
     * stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "StreetName", "ApartmentUnitNo", "City",
        "State", "ZipCode"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "streetName"
    )

    /**
     * Holds the reflective constructor after the first read that lacks a key. It is volatile so a
     * value cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<BillingAddress>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(MoveServiceConfirmationEntity.BillingAddress)"
    }

    override fun fromJson(reader: JsonReader): BillingAddress {
        reader.beginObject()
        // All bits start set, and each key read clears its own bit, so a bit still set marks an
        // absent property.
        var mask0 = -1
        var streetName: String? = null
        var apartmentUnitNo: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    streetName = stringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so null is passed rather than the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    apartmentUnitNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    state = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    zipCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property read: use the primary constructor, else the default-argument one with the mask
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            BillingAddress(
                streetName = streetName,
                apartmentUnitNo = apartmentUnitNo,
                city = city,
                state = state,
                zipCode = zipCode
            )
        } else {
            // Example: with only StreetName and City present, mask0 is 0xFFFFFFFA, not 0xFFFFFFE0.
            // Bits 0x2, 0x8 and 0x10 stay set, so apartmentUnitNo, state and zipCode get their
            // defaults.
            val localConstructor = constructorRef
                ?: BillingAddress::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // The mask goes after the five values, and the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                streetName,
                apartmentUnitNo,
                city,
                state,
                zipCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BillingAddress?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Each key is written in the same order as options, whatever the property value.
        writer.name("StreetName")
        stringAdapter.toJson(writer, value_.streetName)
        writer.name("ApartmentUnitNo")
        stringAdapter.toJson(writer, value_.apartmentUnitNo)
        writer.name("City")
        stringAdapter.toJson(writer, value_.city)
        writer.name("State")
        stringAdapter.toJson(writer, value_.state)
        writer.name("ZipCode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.endObject()
    }
}
