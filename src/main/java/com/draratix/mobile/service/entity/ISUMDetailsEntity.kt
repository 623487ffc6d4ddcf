/*
 * Moshi codegen models for a start, stop or move service request, read from or written as nested
 * JSON objects. ISUMDetailsEntity wraps one StartStopMoveDetails and a verification flag.
 * StartStopMoveDetails holds account and customer identifiers, personal identification, contact
 * details with an optional billing address, start and stop dates and addresses, the selected stop
 * service points and a list of ServiceLists entries. ServiceLists is declared on the outer class
 * but used by simple name inside StartStopMoveDetails, because a nested class can see its outer
 * class's nested types. Most properties are nullable or have defaults, and the generated adapters
 * use those defaults when a JSON key is absent. The exceptions are startStopMoveDetails and every
 * ServiceLists property, none of which has a default. The only mutable property is
 * BillingAddress.state.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter treats StartStopMoveDetails as required because it has no default, and it
 * rejects a missing key or an explicit null for that non-null property. A missing
 * isVerificationReqd becomes true. For example, {"StartStopMoveDetails":{}} gives details whose
 * nullable fields are null, whose flags are false, whose rentOrOwn is "BUYING OR OWNS" and whose
 * lists are empty, with isVerificationRequired true. BillingAddress.apartmentUnitNo defaults to ""
 * where ServiceAddress.apartmentUnitNo defaults to null, so the two come out differently when the
 * key is absent. The Any? fields in ServiceLists take whatever Moshi's generic adapter builds,
 * such as a String, Double, Boolean, Map, List or null.
 */
@JsonClass(generateAdapter = true)
data class ISUMDetailsEntity(
    @field:Json(name = "StartStopMoveDetails") val startStopMoveDetails: StartStopMoveDetails,
    @field:Json(name = "isVerificationReqd") val isVerificationRequired: Boolean = true
) {
    // region StartStopMoveDetails
    @JsonClass(generateAdapter = true)
    data class StartStopMoveDetails(
        @field:Json(name = "AccountNumber") val accountNumber: String? = null,
        @field:Json(name = "CustomerID") val customerID: String? = null,
        @field:Json(name = "EmailAddress") val emailAddress: String? = null,
        @field:Json(name = "CreateOnlineProfile") val createProfile: Boolean = false,
        @field:Json(name = "PrimaryCustPersIdentification") val customerInfo: CustomerInfo? = null,
        @field:Json(name = "PrimaryCustInformation") val primaryCustInformation: CustomerInformation? = null,
        @field:Json(name = "StartServiceDate") val startServiceDate: String? = null,
        @field:Json(name = "StopServiceDate") val stopServiceDate: String? = null,
        @field:Json(name = "StartServiceAddress") val startServiceAddress: ServiceAddress? = null,
        @field:Json(name = "StopServiceAddress") val stopServiceAddress: ServiceAddress? = null,
        @field:Json(name = "RentOwn") val rentOrOwn: String = "BUYING OR OWNS",
        @field:Json(name = "PremiseOccupied") val premiseOccupied: Boolean = false,
        @field:Json(name = "RCDStopCapable") val isRCDStopCapable: Boolean = false,
        @field:Json(name = "RequestCourtesyCall") val requestCourtesyCall: Boolean = false,
        @field:Json(name = "SelectedStopServicePoints") val selectedStopServicePoints: List<String> = emptyList(),
        @field:Json(name = "ServiceLists") val serviceLists: List<ServiceLists> = emptyList()
    ) {
        //region CustomerInfo
        @JsonClass(generateAdapter = true)
        data class CustomerInfo(
            @field:Json(name = "SSNNumber") val ssn: String = "",
            @field:Json(name = "DateOfBirth") val dateOfBirth: String = "",
            @field:Json(name = "EmploymentStatus") val employmentStatus: String = "",
            @field:Json(name = "DriverLicenseNumber") val driversLicense: String = "",
        )
        //endregion

        //region CustomerInformation
        @JsonClass(generateAdapter = true)
        data class CustomerInformation(
            @field:Json(name = "FirstName") val firstName: String? = null,
            @field:Json(name = "LastName") val lastName: String? = null,
            @field:Json(name = "Address") val address: String? = null,
            @field:Json(name = "City") val city: String? = null,
            @field:Json(name = "State") val state: String? = null,
            @field:Json(name = "ZipCode") val zipCode: String? = null,
            @field:Json(name = "Email") val email: String? = null,
            @field:Json(name = "ContactPhoneNo") val contactPhoneNo: String? = null,
            @field:Json(name = "ContactPhoneNoType") val contactPhoneNoType: String? = null,
            @field:Json(name = "AltContactPhoneNo") val altContactPhoneNo: String? = null,
            @field:Json(name = "BillingAddress") val billingAddress: BillingAddress? = null,
            @field:Json(name = "UseAltBillingAddress") val useAltBillingAddress: Boolean = false
        ) {
            //region BillingAddress
            @JsonClass(generateAdapter = true)
            data class BillingAddress(
                @field:Json(name = "StreetName") val streetName: String? = null,
                @field:Json(name = "ApartmentUnitNo") val apartmentUnitNo: String? = "",
                @field:Json(name = "City") val city: String? = null,
                @field:Json(name = "State") var state: String? = null,
                @field:Json(name = "ZipCode") val zipCode: String? = null,
            )
            //endregion
        }
        //endregion

        //region ServiceAddress
        @JsonClass(generateAdapter = true)
        data class ServiceAddress(
            @field:Json(name = "HouseNo") val houseNo: String? = null,
            @field:Json(name = "StreetName") val streetName: String? = null,
            @field:Json(name = "ApartmentUnitNo") val apartmentUnitNo: String? = null,
            @field:Json(name = "City") val city: String? = null,
            @field:Json(name = "State") val state: String? = null,
            @field:Json(name = "Country") val country: String? = null,
            @field:Json(name = "ZipCode") val zipCode: String? = null,
            @field:Json(name = "AccountNumber") val accountNumber: String? = null,
            @field:Json(name = "CustomerID") val customerID: String? = null,
            @field:Json(name = "PremiseID") val premiseID: String? = null,
            @field:Json(name = "BuildingMrID") val buildingMrID: String? = null,
            @field:Json(name = "PremiseOrganization") val premiseOrganization: String? = null
        )
        //endregion
    }
    // endregion

    //region ServiceLists
    @JsonClass(generateAdapter = true)
    data class ServiceLists(
        @field:Json(name = "Stop") val stop: Boolean,
        @field:Json(name = "ServiceAgreementID") val serviceAgreementID: String,
        @field:Json(name = "Type") val type: String,
        @field:Json(name = "SAType") val sAType: String,
        @field:Json(name = "SAStatus") val sAStatus: String,
        @field:Json(name = "SAEndDate") val sAEndDate: Any?,
        @field:Json(name = "ServicePointID") val servicePointID: String,
        @field:Json(name = "Location") val location: String,
        @field:Json(name = "AppointmentEnd") val appointmentEnd: Any?,
        @field:Json(name = "AppointmentStart") val appointmentStart: Any?,
        @field:Json(name = "ErrorMessage") val errorMessage: Any?,
        @field:Json(name = "HasError") val hasError: Boolean,
        @field:Json(name = "ConfirmationMessage") val confirmationMessage: Any?
    )
    //endregion
}
