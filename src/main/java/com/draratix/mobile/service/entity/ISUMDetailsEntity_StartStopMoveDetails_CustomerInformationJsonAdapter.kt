/*
 * Converts ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation to and from a JSON object
 * with twelve keys: ten strings, a nested BillingAddress object and a boolean. fromJson matches
 * keys through the options table and delegates each value to one of three child adapters obtained
 * from Moshi at construction. It records the keys it saw in a bit mask. A full set of keys goes to
 * the primary constructor, and any gap goes to a cached reflective constructor that applies
 * declared defaults. toJson writes all twelve keys in options order.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMDetailsEntity.StartStopMoveDetails
import com.draratix.mobile.service.entity.ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation
import com.draratix.mobile.service.entity.ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The BillingAddress adapter is requested when this adapter is built, so Moshi must be able to
 * supply one at that point.
 */
class ISUMDetailsEntity_StartStopMoveDetails_CustomerInformationJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartStopMoveDetails.CustomerInformation>() {
    @Volatile
    private var constructorRef: Constructor<CustomerInformation>? = null

    /**
     * selectName returns the position in this list, which drives the when branches and mask bits
     * below: FirstName is index 0 with bit 1, and UseAltBillingAddress is index 11 with bit 2048.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "FirstName",
        "LastName",
        "Address",
        "City",
        "State",
        "ZipCode",
        "Email",
        "ContactPhoneNo",
        "ContactPhoneNoType",
        "AltContactPhoneNo",
        "BillingAddress",
        "UseAltBillingAddress"
    )

    /**
     * One String adapter serves all ten string keys in both directions.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    private val billingAddressAdapter: JsonAdapter<StartStopMoveDetails.CustomerInformation.BillingAddress> =
        moshi.adapter(BillingAddress::class.java, emptySet(), "billingAddress")

    /**
     * Its fromJson returns Boolean?, so the UseAltBillingAddress branch converts a JSON null into
     * an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "useAltBillingAddress")

    override fun toString(): String = buildString(80) {
        append("GeneratedJsonAdapter(")
        append("ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation")
        append(')')
    }

    /**
     * The ten string fields and billingAddress accept JSON null and still count as present; a null
     * UseAltBillingAddress raises JsonDataException. Unknown keys are skipped, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): StartStopMoveDetails.CustomerInformation {
        reader.beginObject()
        // Each property read clears its bit; set bits mark properties left at their defaults
        var mask0 = -1
        var firstName: String? = null
        var lastName: String? = null
        var address: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var email: String? = null
        var contactPhoneNo: String? = null
        var contactPhoneNoType: String? = null
        var altContactPhoneNo: String? = null
        var billingAddress: BillingAddress? = null
        // False is only a placeholder: when the key is absent, its bit stays set and the
        // constructor substitutes the declared default.
        var useAltBillingAddress: Boolean = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue discards the value along with any nesting.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    firstName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    lastName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    address = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    city = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    state = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    zipCode = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    email = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    contactPhoneNo = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    contactPhoneNoType = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    altContactPhoneNo = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    // A JSON null BillingAddress is stored as null and clears bit 1024, so the
                    // default is not applied.
                    billingAddress = this.billingAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    useAltBillingAddress = this.booleanAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("useAltBillingAddress", "UseAltBillingAddress", reader)
                    mask0 = mask0 and 2048.inv()
                }
            }
        }
        reader.endObject()
        // Twelve cleared bits give 0xFFFFF000, which is -4096. The string and address values are
        // passed without casts, so this constructor takes them as nullable. Missing only Email
        // leaves -4096 or 64 = -4032, which selects the defaults path.
        return if (mask0 == -4096) {
            // Every property was present: call the primary constructor
            CustomerInformation(
                firstName,
                lastName,
                address,
                city,
                state,
                zipCode,
                email,
                contactPhoneNo,
                contactPhoneNoType,
                altContactPhoneNo,
                billingAddress,
                useAltBillingAddress
            )
        } else {
            // Some properties were absent: use the synthetic constructor that fills in defaults
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Looks up the Kotlin defaults constructor: ten Strings, BillingAddress and a
                // primitive boolean, then the Int mask and the marker class. The order must match
                // CustomerInformation's primary constructor, or the lookup throws
                // NoSuchMethodException on the first payload with a missing key.
                constructorRef =
                    CustomerInformation::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        BillingAddress::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            }
            // A set bit in mask0 makes the constructor ignore the passed value and use the
            // default, and the final null fills the marker parameter. With -4032, only email gets
            // its default.
            constructorRef.newInstance(
                firstName,
                lastName,
                address,
                city,
                state,
                zipCode,
                email,
                contactPhoneNo,
                contactPhoneNoType,
                altContactPhoneNo,
                billingAddress,
                useAltBillingAddress,
                mask0,
                null
            )
        }
    }

    /**
     * Property values, null or not, are passed straight to the child adapters, so how a null
     * appears in the output is up to those adapters and the writer.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CustomerInformation?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FirstName")
        this.stringAdapter.toJson(writer, value_.firstName)
        writer.name("LastName")
        this.stringAdapter.toJson(writer, value_.lastName)
        writer.name("Address")
        this.stringAdapter.toJson(writer, value_.address)
        writer.name("City")
        this.stringAdapter.toJson(writer, value_.city)
        writer.name("State")
        this.stringAdapter.toJson(writer, value_.state)
        writer.name("ZipCode")
        this.stringAdapter.toJson(writer, value_.zipCode)
        writer.name("Email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("ContactPhoneNo")
        this.stringAdapter.toJson(writer, value_.contactPhoneNo)
        writer.name("ContactPhoneNoType")
        this.stringAdapter.toJson(writer, value_.contactPhoneNoType)
        writer.name("AltContactPhoneNo")
        this.stringAdapter.toJson(writer, value_.altContactPhoneNo)
        writer.name("BillingAddress")
        this.billingAddressAdapter.toJson(writer, value_.billingAddress)
        writer.name("UseAltBillingAddress")
        this.booleanAdapter.toJson(writer, value_.useAltBillingAddress)
        writer.endObject()
    }
}
