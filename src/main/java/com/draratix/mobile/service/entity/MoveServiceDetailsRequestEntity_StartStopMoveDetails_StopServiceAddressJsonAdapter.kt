/*
 * Reads and writes StopServiceAddress values as JSON objects with eight string keys, Address
 * through AccountNumber, all handled by one String adapter. fromJson fills locals and records in
 * an int mask which keys appeared. It then calls the plain constructor when all eight were seen,
 * and otherwise a reflected defaults-aware constructor that is cached after first use. toJson
 * emits the eight keys in the same fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MoveServiceDetailsRequestEntity_StartStopMoveDetails_StopServiceAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress>() {
    /**
     * Index order fixes both the when branch and the mask bit for each key, so all three must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Address", "StreetName", "City", "State",
        "Country", "ZipCode", "PremiseID",
        "AccountNumber"
    )

    /**
     * Shared by all eight properties; the name argument only labels errors.
     */
    private val addressAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Set on the first read that lacks a key and reused afterwards; volatile so the cached value
     * is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress>? = null

    override fun fromJson(reader: JsonReader): MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress {
        // Bits 0 to 7 follow the option order and are cleared as keys arrive; keys present with a
        // null value clear their bit too.
        var mask = -1
        var address: String? = null
        var streetName: String? = null
        var city: String? = null
        var state: String? = null
        var country: String? = null
        var zipCode: String? = null
        var premiseId: String? = null
        var accountNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their entire value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = addressAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    streetName = addressAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    city = addressAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    state = addressAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    country = addressAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    zipCode = addressAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    premiseId = addressAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    accountNumber = addressAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // -256 means bits 0 to 7 are all clear, that is, every key was present. Example: reading
        // only Address and City clears bits 0 and 2, leaving -6, so the reflective path runs and
        // the other six take their defaults.
        return if (mask == -256) {
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress(
                address,
                streetName,
                city,
                state,
                country,
                zipCode,
                premiseId,
                accountNumber
            )
        } else {
            // Eight String slots, then the Int mask and the marker, matching the synthetic
            // defaults constructor; any change to the class's parameters must be mirrored here and
            // in the newInstance call.
            val constructor = constructorRef ?: MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            constructor.newInstance(
                address,
                streetName,
                city,
                state,
                country,
                zipCode,
                premiseId,
                accountNumber,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always written, in option order.
        writer.beginObject()
        writer.name("Address")
        addressAdapter.toJson(writer, value.address)
        writer.name("StreetName")
        addressAdapter.toJson(writer, value.streetName)
        writer.name("City")
        addressAdapter.toJson(writer, value.city)
        writer.name("State")
        addressAdapter.toJson(writer, value.state)
        writer.name("Country")
        addressAdapter.toJson(writer, value.country)
        writer.name("ZipCode")
        addressAdapter.toJson(writer, value.zipCode)
        writer.name("PremiseID")
        addressAdapter.toJson(writer, value.premiseID)
        writer.name("AccountNumber")
        addressAdapter.toJson(writer, value.accountNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress)"
}
