/*
 * Converts StartServiceAddress to and from a JSON object with seven capitalized string keys. While
 * reading, fromJson clears one mask bit per key it finds and ignores unknown keys. If every bit is
 * cleared, it calls the primary constructor. Otherwise it passes the mask to the default-argument
 * constructor, which it looks up reflectively on first need and caches in constructorRef. toJson
 * emits all seven keys in options order and refuses a null value.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity.StartServiceAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoveServiceConfirmationEntity_StartServiceAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartServiceAddress>() {
    /**
     * Each key's index, 0 to 6, picks the matching when branch in fromJson, so inserting or
     * reordering a key here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "StreetName", "ApartmentUnitNo", "HouseNo",
        "City", "ZipCode", "State", "Country"
    )
    /**
     * A single nullable String adapter is shared by all seven properties, so a JSON null reads as
     * null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "streetName"
    )

    /**
     * Stays null until a read omits some key. It is volatile so other threads see the cached
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StartServiceAddress>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(MoveServiceConfirmationEntity.StartServiceAddress)"
    }

    override fun fromJson(reader: JsonReader): StartServiceAddress {
        reader.beginObject()
        // Every bit starts set. Keys clear 0x1 (StreetName) through 0x40 (Country), so after the
        // loop a set low bit means that key never appeared.
        var mask0 = -1
        var streetName: String? = null
        var apartmentUnitNo: String? = null
        var houseNo: String? = null
        var city: String? = null
        var zipCode: String? = null
        var state: String? = null
        var country: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    streetName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    apartmentUnitNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // A key seen twice keeps its later value, and the mask is unchanged because
                    // the bit is already cleared.
                    houseNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    zipCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    state = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    country = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property read: use the primary constructor, else the default-argument one with the mask
        return if (mask0 == 0xFFFFFF80.toInt()) {
            // Reached only when the low seven bits are all cleared, meaning every key appeared at
            // least once.
            StartServiceAddress(
                streetName = streetName,
                apartmentUnitNo = apartmentUnitNo,
                houseNo = houseNo,
                city = city,
                zipCode = zipCode,
                state = state,
                country = country
            )
        } else {
            // Example: with only City and Country present, mask0 = -1 & ~0x48 = 0xFFFFFFB7. The
            // five bits for the other properties stay set, so the constructor supplies their
            // defaults.
            val localConstructor = constructorRef
                ?: StartServiceAddress::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // The values go in constructor order, followed by the mask and a null for the marker
            // parameter.
            localConstructor.newInstance(
                streetName,
                apartmentUnitNo,
                houseNo,
                city,
                zipCode,
                state,
                country,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StartServiceAddress?) {
        if (value_ == null) {
            // Null is refused here and not written as JSON null; wrapping the adapter with
            // nullSafe() handles that.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("StreetName")
        stringAdapter.toJson(writer, value_.streetName)
        writer.name("ApartmentUnitNo")
        stringAdapter.toJson(writer, value_.apartmentUnitNo)
        writer.name("HouseNo")
        stringAdapter.toJson(writer, value_.houseNo)
        writer.name("City")
        stringAdapter.toJson(writer, value_.city)
        writer.name("ZipCode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("State")
        stringAdapter.toJson(writer, value_.state)
        writer.name("Country")
        stringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
}
