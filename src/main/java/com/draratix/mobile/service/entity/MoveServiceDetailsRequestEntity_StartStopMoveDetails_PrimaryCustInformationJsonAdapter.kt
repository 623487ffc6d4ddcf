/*
 * Converts PrimaryCustInformation, a type nested in StartStopMoveDetails, to and from a JSON
 * object keyed by the sixteen names in options. fromJson accepts keys in any order, stores each
 * value in a local and marks each seen key in mask0. If all sixteen keys appeared it calls the
 * plain constructor; otherwise it uses a defaults constructor found by reflection and cached in
 * cachedConstructor. toJson writes every property back under the same keys, so both directions
 * agree on naming, and the nested addresses go through their own Moshi adapters.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoveServiceDetailsRequestEntity_StartStopMoveDetails_PrimaryCustInformationJsonAdapter(moshi: Moshi) : JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation>() {

    /**
     * The index in this list selects the when branch and the mask bit in fromJson. The thirteen
     * String keys take indices 0 to 12, followed by BillingAddress, UseAltBillingAddress and
     * PriorAddress.
     */
    val options: JsonReader.Options = JsonReader.Options.of("FirstName", "LastName", "Email", "ContactPhoneNo", "Address", "City", "StreetName", "State", "ZipCode", "ContactPhoneExt", "ContactPhoneNoType", "AltContactPhoneNo", "AltContactPhoneNoType", "BillingAddress", "UseAltBillingAddress", "PriorAddress")

    /**
     * A single String adapter is reused for all thirteen String properties in both reading and
     * writing.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    val billingAddressAdapter: JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress> = moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress::class.java, emptySet(), "billingAddress")

    /**
     * Used only for UseAltBillingAddress; because it is a boxed adapter, fromJson must reject the
     * null it can return.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "useAltBillingAddress")

    val priorAddressAdapter: JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress> = moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress::class.java, emptySet(), "priorAddress")

    @Volatile
    var cachedConstructor: Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation>? = null

    /**
     * Capacity 97 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(97) { append("GeneratedJsonAdapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation)") }

    /**
     * Each local's starting null or false is only a placeholder; mask0 alone decides which
     * properties were present.
     */
    override fun fromJson(reader: JsonReader): MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation {
        var localFirstName: String? = null
        var localLastName: String? = null
        var localEmail: String? = null
        var localContactPhoneNo: String? = null
        var localAddress: String? = null
        var localCity: String? = null
        var localStreetName: String? = null
        var localState: String? = null
        var localZipCode: String? = null
        var localContactPhoneExt: String? = null
        var localContactPhoneNoType: String? = null
        var localAltContactPhoneNo: String? = null
        var localAltContactPhoneNoType: String? = null
        var localBillingAddress: MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress? = null
        var localUseAltBillingAddress: Boolean = false
        var localPriorAddress: MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress? = null
        // Bit i is cleared when option index i is read. With 16 keys only bits 0 to 15 can change,
        // so the upper 16 bits stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped together with their values, so extra fields
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as null and still counts as present, so it replaces
                    // any constructor default.
                    localFirstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    localLastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    localEmail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    localContactPhoneNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    localAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    localCity = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    localStreetName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    localState = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    localZipCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    localContactPhoneExt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    localContactPhoneNoType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    localAltContactPhoneNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    localAltContactPhoneNoType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    // The result may be null, since both the local and the property accept it.
                    localBillingAddress = billingAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // This is the only property that rejects JSON null. An explicit null throws
                    // the exception from Util.unexpectedNull, while an absent key just leaves the
                    // default in place.
                    localUseAltBillingAddress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useAltBillingAddress", "UseAltBillingAddress", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    localPriorAddress = priorAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark absent properties; the synthetic constructor fills in their defaults.
        if (mask0 == 0xffff0000.toInt()) {
            // 0xffff0000 is the inverse of 0xFFFF, meaning all 16 key bits were cleared. For
            // example, with only Email absent, mask0 is 0xFFFF0004, which does not match, so the
            // reflective branch runs instead.
            return MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation(
                firstName = localFirstName,
                lastName = localLastName,
                email = localEmail,
                contactPhoneNo = localContactPhoneNo,
                address = localAddress,
                city = localCity,
                streetName = localStreetName,
                state = localState,
                zipCode = localZipCode,
                contactPhoneExt = localContactPhoneExt,
                contactPhoneNoType = localContactPhoneNoType,
                altContactPhoneNo = localAltContactPhoneNo,
                altContactPhoneNoType = localAltContactPhoneNoType,
                billingAddress = localBillingAddress,
                useAltBillingAddress = localUseAltBillingAddress,
                priorAddress = localPriorAddress,
            )
        } else {
            // The sixteen properties are listed in declaration order, with primitive boolean for
            // useAltBillingAddress, followed by the Int mask and the marker. These types must stay
            // in step with the class, or the lookup throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = cachedConstructor ?: MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation::class.java.getDeclaredConstructor(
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
                String::class.java,
                String::class.java,
                String::class.java,
                MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress::class.java,
                Boolean::class.javaPrimitiveType,
                MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
            // mask0 tells the constructor which placeholders to replace with defaults; the marker
            // argument is passed as null.
            return localConstructor.newInstance(
                localFirstName,
                localLastName,
                localEmail,
                localContactPhoneNo,
                localAddress,
                localCity,
                localStreetName,
                localState,
                localZipCode,
                localContactPhoneExt,
                localContactPhoneNoType,
                localAltContactPhoneNo,
                localAltContactPhoneNoType,
                localBillingAddress,
                localUseAltBillingAddress,
                localPriorAddress,
                mask0,
                null,
            )
        }
    }

    /**
     * All sixteen keys are written in option order through the same delegate adapters used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, value_: MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation?) {
        // Null input is refused, and the message points the caller to nullSafe().
        val entity = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("FirstName")
        stringAdapter.toJson(writer, entity.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, entity.lastName)
        writer.name("Email")
        stringAdapter.toJson(writer, entity.email)
        writer.name("ContactPhoneNo")
        stringAdapter.toJson(writer, entity.contactPhoneNo)
        writer.name("Address")
        stringAdapter.toJson(writer, entity.address)
        writer.name("City")
        stringAdapter.toJson(writer, entity.city)
        writer.name("StreetName")
        stringAdapter.toJson(writer, entity.streetName)
        writer.name("State")
        stringAdapter.toJson(writer, entity.state)
        writer.name("ZipCode")
        stringAdapter.toJson(writer, entity.zipCode)
        writer.name("ContactPhoneExt")
        stringAdapter.toJson(writer, entity.contactPhoneExt)
        writer.name("ContactPhoneNoType")
        stringAdapter.toJson(writer, entity.contactPhoneNoType)
        writer.name("AltContactPhoneNo")
        stringAdapter.toJson(writer, entity.altContactPhoneNo)
        writer.name("AltContactPhoneNoType")
        stringAdapter.toJson(writer, entity.altContactPhoneNoType)
        writer.name("BillingAddress")
        // Nested address objects are serialized by their own adapters, so their key layout is
        // defined there.
        billingAddressAdapter.toJson(writer, entity.billingAddress)
        writer.name("UseAltBillingAddress")
        booleanAdapter.toJson(writer, entity.useAltBillingAddress)
        writer.name("PriorAddress")
        priorAddressAdapter.toJson(writer, entity.priorAddress)
        writer.endObject()
    }
}
