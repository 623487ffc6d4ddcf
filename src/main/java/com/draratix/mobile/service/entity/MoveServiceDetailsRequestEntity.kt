/*
 * Describes the JSON request body for moving service, where a stop address and a start address are
 * sent together under one top-level StartStopMoveDetails key. Each nested data class maps its
 * Kotlin properties to the wire keys named in @Json, and Moshi code generation builds one adapter
 * per class at compile time, without reflection. The nesting mirrors the JSON: details hold
 * addresses, customer information, identification and a seamless payload, and these hold billing,
 * prior-address or seamless data in turn. Most fields are nullable with defaults, so a caller
 * fills in only the parts it needs.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * startStopMoveDetails is non-null and has no default, so the generated adapter throws
 * JsonDataException when reading JSON that lacks this key, and it always writes the key.
 */
@JsonClass(generateAdapter = true)
data class MoveServiceDetailsRequestEntity(
    @Json(name = "StartStopMoveDetails")
    val startStopMoveDetails: StartStopMoveDetails
) {
    @JsonClass(generateAdapter = true)
    data class StartStopMoveDetails(
        @Json(name = "AccountNumber")
        val accountNumber: String? = null,

        @Json(name = "EmailAddress")
        val emailAddress: String? = null,

        @Json(name = "StopServiceAddress")
        val stopServiceAddress: StopServiceAddress? = null,

        @Json(name = "StartServiceAddress")
        val startServiceAddress: StartServiceAddress? = null,

        @Json(name = "StopServiceDate")
        val stopServiceDate: String? = null,

        @Json(name = "StartServiceDate")
        val startServiceDate: String? = null,

        @Json(name = "StartRentOwn")
        val startRentOwn: String? = null,

        @Json(name = "StopRentOwn")
        val stopRentOwn: String? = null,

        @Json(name = "RentOwn")
        val rentOwn: String? = null,

        @Json(name = "SeamlessFlag")
        val isSeamlessTransfer: Boolean = false,

        @Json(name = "queryStartPayload")
        val seamlessData: SeamlessWrapper? = null,

        @Json(name = "PrimaryCustInformation")
        val primaryCustInformation: PrimaryCustInformation? = null,

        @Json(name = "PrimaryCustPersIdentification")
        val primaryCustPersIdentification: PrimaryCustPersIdentification? = null,


        @Json(name = "RCDStopCapable")
        val isRCDStopCapable: Boolean = false,

        @Json(name = "CreateOnlineProfile")
        val createOnlineProfile: Boolean = false,

        @Json(name = "SelectedStopServicePoints")
        val selectedStopServicePoints: List<String> = listOf(),

        @Json(name = "ServiceLists")
        val serviceLists: List<ISUMDetailsEntity.ServiceLists> = listOf()
    ) {

        // Has its own AccountNumber and PremiseID, separate from the details-level account number.
        // Unlike StartServiceAddress, it has a free-form Address key and no house number or
        // apartment keys.
        @JsonClass(generateAdapter = true)
        data class StopServiceAddress(
            @Json(name = "Address")
            val address: String? = null,

            @Json(name = "StreetName")
            val streetName: String? = null,

            @Json(name = "City")
            val city: String? = null,

            @Json(name = "State")
            val state: String? = null,

            @Json(name = "Country")
            val country: String? = null,

            @Json(name = "ZipCode")
            val zipCode: String? = null,

            @Json(name = "PremiseID")
            val premiseID: String? = null,

            @Json(name = "AccountNumber")
            val accountNumber: String? = null
        )

        // House number, street name and apartment unit go in separate keys. meterInfo is nullable
        // and uses a lowercase key, so null leaves the key out, while an empty list writes [].
        @JsonClass(generateAdapter = true)
        data class StartServiceAddress(
            @Json(name = "StreetName")
            val streetName: String? = null,

            @Json(name = "City")
            val city: String? = null,

            @Json(name = "State")
            val state: String? = null,

            @Json(name = "Country")
            val country: String? = null,

            @Json(name = "ZipCode")
            val zipCode: String? = null,

            @Json(name = "AccountNumber")
            val accountNumber: String? = null,

            @Json(name = "CustomerID")
            val customerID: String? = null,

            @Json(name = "PremiseID")
            val premiseID: String? = null,

            @Json(name = "ApartmentUnitNo")
            val apartmentUnitNo: String? = null,

            @Json(name = "ServiceType")
            val serviceType: String? = null,

            @Json(name = "HouseNo")
            val houseNo: String? = null,

            @Json(name = "meterInfo")
            val meterInfo: List<MeterInfo>? = null
        )

        // Each phone number is paired with a separate type key, and the main number also has an
        // extension. useAltBillingAddress is always written, defaulting to false, and it is
        // independent of billingAddress: nothing here requires billingAddress to be set when the
        // flag is true.
        @JsonClass(generateAdapter = true)
        data class PrimaryCustInformation(
            @Json(name = "FirstName")
            val firstName: String? = null,

            @Json(name = "LastName")
            val lastName: String? = null,

            @Json(name = "Email")
            val email: String? = null,

            @Json(name = "ContactPhoneNo")
            val contactPhoneNo: String? = null,

            @Json(name = "Address")
            val address: String? = null,

            @Json(name = "City")
            val city: String? = null,

            @Json(name = "StreetName")
            val streetName: String? = null,

            @Json(name = "State")
            val state: String? = null,

            @Json(name = "ZipCode")
            val zipCode: String? = null,

            @Json(name = "ContactPhoneExt")
            val contactPhoneExt: String? = null,

            @Json(name = "ContactPhoneNoType")
            val contactPhoneNoType: String? = null,

            @Json(name = "AltContactPhoneNo")
            val altContactPhoneNo: String? = null,

            @Json(name = "AltContactPhoneNoType")
            val altContactPhoneNoType: String? = null,

            @Json(name = "BillingAddress")
            val billingAddress: BillingAddress? = null,

            @Json(name = "UseAltBillingAddress")
            val useAltBillingAddress: Boolean = false,

            @Json(name = "PriorAddress")
            val priorAddress: PriorAddress? = null
        ) {
            // apartmentUnitNo defaults to an empty string, not null. When it is not given, it is
            // written as "" rather than left out, and decoding JSON that lacks the key also yields
            // "".
            @JsonClass(generateAdapter = true)
            data class BillingAddress(
                @Json(name = "StreetName")
                val streetName: String? = null,

                @Json(name = "ApartmentUnitNo")
                val apartmentUnitNo: String? = "",

                @Json(name = "City")
                val city: String? = null,

                @Json(name = "State")
                val state: String? = null,

                @Json(name = "ZipCode")
                val zipCode: String? = null
            )

            // Carries only a street name, with no city, state or zip.
            @JsonClass(generateAdapter = true)
            data class PriorAddress(
                @Json(name = "StreetName")
                val streetName: String? = null
            )
        }

        // All values are plain strings passed through unparsed, so dates and numbers reach the
        // server in whatever format the caller supplies.
        @JsonClass(generateAdapter = true)
        data class PrimaryCustPersIdentification(
            @Json(name = "DateOfBirth")
            val dateOfBirth: String? = null,

            @Json(name = "SSNNumber")
            val sSNNumber: String? = null,

            @Json(name = "EmploymentStatus")
            val employmentStatus: String? = null,

            @Json(name = "DriverLicenseNumber")
            val driverLicenseNumber: String? = null,

            @Json(name = "StateOfIssueDriverLincense")
            val stateOfIssueDriverLincense: String? = null,
        )
        // Wraps a result object under the StartServiceResultForSecondStep key, next to a Noun
        // string. It reaches the request through the queryStartPayload key on the details.
        @JsonClass(generateAdapter = true)
        data class SeamlessWrapper(
            @Json(name = "StartServiceResultForSecondStep")
            val wrapper: SeamlessData? = null,

            @Json(name = "Noun")
            val noun: String? = null
        ) {
            /**
             * The IDs are nullable strings, while the three flags default to false, so they are
             * always written even when the caller sets none of them.
             */
            @JsonClass(generateAdapter = true)
            data class SeamlessData(
                @Json(name = "ServiceOrderID")
                val serviceOrderID: String? = null,

                @Json(name = "PackageID")
                val packageId: String? = null,

                @Json(name = "RCDCapable")
                val rcdCapable: Boolean = false,

                @Json(name = "ServiceOff")
                val serviceOff: Boolean = false,

                @Json(name = "AppointmentRequired")
                val appointmentRequired: Boolean = false
            )
        }
    }
}
