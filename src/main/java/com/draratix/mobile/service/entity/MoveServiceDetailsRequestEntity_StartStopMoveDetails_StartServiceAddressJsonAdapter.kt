/*
 * Converts between JSON objects and StartServiceAddress values for Moshi, mapping twelve keys such
 * as StreetName, CustomerID and meterInfo onto the class's constructor parameters. fromJson walks
 * the object once. It stores each recognised value in a local and clears that field's bit in an
 * int mask. Once the object closes, the mask decides whether to call the plain constructor or
 * Kotlin's defaults-aware constructor, which is looked up by reflection once and then cached.
 * toJson writes the same twelve keys back in one fixed order, with eleven string fields sharing a
 * single String adapter and the list using its own adapter.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MoveServiceDetailsRequestEntity_StartStopMoveDetails_StartServiceAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress>() {
    /**
     * The position of each key here is the index selectName returns, so this order must match the
     * when branches in fromJson and the bit assigned to each field; reordering one without the
     * others puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "StreetName", "City", "State", "Country",
        "ZipCode", "AccountNumber", "CustomerID",
        "PremiseID", "ApartmentUnitNo",
        "ServiceType", "HouseNo", "meterInfo"
    )

    /**
     * Used for all eleven String fields, not only streetName; the last argument only labels the
     * property in Moshi's error messages.
     */
    private val streetNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "streetName")
    /**
     * Built from a parameterized List<MeterInfo> type so that Moshi resolves an adapter for the
     * element type rather than a raw list.
     */
    private val meterInfoAdapter: JsonAdapter<List<MeterInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MeterInfo::class.java), emptySet(), "meterInfo")

    /**
     * Filled on the first fromJson call that lacks some key; volatile so other threads see the
     * stored constructor, and if two threads race, both look it up and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress>? = null

    override fun fromJson(reader: JsonReader): MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress {
        // Starts with every bit set; bit n stands for constructor parameter n and is cleared when
        // that key is read, so a bit still set means the key was absent. A key present with a JSON
        // null still clears its bit, so null is passed instead of the default.
        var mask = -1
        var streetName: String? = null
        var city: String? = null
        var state: String? = null
        var country: String? = null
        var zipCode: String? = null
        var accountNumber: String? = null
        var customerId: String? = null
        var premiseId: String? = null
        var apartmentUnitNo: String? = null
        var serviceType: String? = null
        var houseNo: String? = null
        var meterInfo: List<MeterInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested content
                    // included. A repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    streetName = streetNameAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    city = streetNameAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    state = streetNameAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    country = streetNameAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    zipCode = streetNameAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    accountNumber = streetNameAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    customerId = streetNameAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    premiseId = streetNameAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    apartmentUnitNo = streetNameAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    serviceType = streetNameAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    houseNo = streetNameAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    meterInfo = meterInfoAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // -4096 has only its low twelve bits clear, meaning all twelve keys were seen, so the
        // ordinary constructor can be called. Example: if only StreetName and City arrive,
        // clearing bits 0 and 1 of -1 gives -4, and the else branch runs.
        return if (mask == -4096) {
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress(
                streetName,
                city,
                state,
                country,
                zipCode,
                accountNumber,
                customerId,
                premiseId,
                apartmentUnitNo,
                serviceType,
                houseNo,
                meterInfo
            )
        } else {
            // The trailing Int and marker parameters form Kotlin's synthetic constructor for
            // default arguments; the other types must follow the primary constructor's order
            // exactly or the lookup throws NoSuchMethodException.
            val constructor = constructorRef ?: MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            
            // Passing mask makes each parameter whose bit is still set take its declared default;
            // the final null fills the marker slot.
            constructor.newInstance(
                streetName,
                city,
                state,
                country,
                zipCode,
                accountNumber,
                customerId,
                premiseId,
                apartmentUnitNo,
                serviceType,
                houseNo,
                meterInfo,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written in one fixed order, whichever were present when read; null
        // properties are handed to the String or list adapter unchanged.
        writer.beginObject()
        writer.name("StreetName")
        streetNameAdapter.toJson(writer, value.streetName)
        writer.name("City")
        streetNameAdapter.toJson(writer, value.city)
        writer.name("State")
        streetNameAdapter.toJson(writer, value.state)
        writer.name("Country")
        streetNameAdapter.toJson(writer, value.country)
        writer.name("ZipCode")
        streetNameAdapter.toJson(writer, value.zipCode)
        writer.name("AccountNumber")
        streetNameAdapter.toJson(writer, value.accountNumber)
        writer.name("CustomerID")
        streetNameAdapter.toJson(writer, value.customerID)
        writer.name("PremiseID")
        streetNameAdapter.toJson(writer, value.premiseID)
        writer.name("ApartmentUnitNo")
        streetNameAdapter.toJson(writer, value.apartmentUnitNo)
        writer.name("ServiceType")
        streetNameAdapter.toJson(writer, value.serviceType)
        writer.name("HouseNo")
        streetNameAdapter.toJson(writer, value.houseNo)
        writer.name("meterInfo")
        meterInfoAdapter.toJson(writer, value.meterInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress)"
}
