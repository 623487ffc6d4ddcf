/*
 * Describes an account-detail response that Moshi-generated adapters read from JSON, with optional
 * nested customer and billing objects. Keys missing from the JSON take the constructor defaults,
 * so absent strings become empty and absent flags become false. An explicit JSON null is accepted
 * only for properties typed as nullable. Nested classes are parsed through their own generated
 * adapters as part of the same read.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Capitalised keys such as CustomerInfo and BillingInfo must match the payload exactly, because
 * Moshi compares names case-sensitively. Most flags are Boolean? and can therefore come back null.
 * The three supplier flags are plain Boolean, so they default to false only when absent, and a
 * JSON null for them fails the whole parse.
 */
@JsonClass(generateAdapter = true)
data class UnauthAccountDetailResponseEntity (
    @Json(name = "CustomerInfo")
    val customerInfo: CustomerInfo? = null,
    @Json(name = "addressLine")
    val addressLine: String = "",
    @Json(name = "street")
    val street: String = "",
    @Json(name = "city")
    val city: String = "",
    @Json(name = "state")
    val state: String = "",
    @Json(name = "zipCode")
    val zipCode: String = "",
    @Json(name = "buildingNumber")
    val buildingNumber: String = "",
    @Json(name = "premiseNumber")
    val premiseNumber: String = "",
    @Json(name = "isResidential")
    val isResidential: Boolean? = false,
    @Json(name = "isPasswordProtected")
    val isPasswordProtected: Boolean? = false,
    @Json(name = "isGasOnly")
    val isGasOnly: Boolean? = false,
    @Json(name = "status")
    val status: String = "",
    @Json(name = "isFinaled")
    val isFinaled: Boolean? = false,
    @Json(name = "serviceType")
    val serviceType: String = "",
    @Json(name = "isCutOutNonPay")
    val isCutOutNonPay: Boolean? = false,
    @Json(name = "isCutOutIssued")
    val isCutOutIssued: Boolean? = false,
    @Json(name = "isCutOutDispatched")
    val isCutOutDispatched: Boolean? = false,
    @Json(name = "serviceAgreementCount")
    val serviceAgreementCount: Int? = 0,
    @Json(name = "isSupplier")
    val isSupplier: Boolean = false,
    @Json(name = "hasElectricSupplier")
    val hasElectricSupplier: Boolean = false,
    @Json(name = "hasGasSupplier")
    val hasGasSupplier: Boolean = false,
    @Json(name = "isCashOnly")
    val isCashOnly: Boolean? = false,
    @Json(name = "isAutoPay")
    val isAutoPay: Boolean? = false,
    @Json(name = "isAutoPayEligible")
    val isAutoPayEligible: Boolean? = false,
    @Json(name = "isBGEasy")
    val isBGEasy: Boolean? = false,
    @Json(name = "isEBillEligible")
    val isEBillEligible: Boolean? = false,
    @Json(name = "isEBillEnrollment")
    val isEBillEnrollment: Boolean? = false,
    @Json(name = "isBudgetBill")
    val isBudgetBill: Boolean? = false,
    @Json(name = "isBudgetBillEligible")
    val isBudgetBillEligible: Boolean? = false,
    @Json(name = "isNetMetering")
    val isNetMetering: Boolean? = false,
    @Json(name = "BillingInfo")
    val billingInfo: BillingInfo? = null
) {
    // phoneInfo is non-null and has no default, so a CustomerInfo object without a PhoneInfo key
    // fails the entire response. A response with no CustomerInfo key at all still parses, with
    // customerInfo left null.
    @JsonClass(generateAdapter = true)
    data class CustomerInfo (
        @Json(name = "number")
        val number: String = "",
        @Json(name = "name")
        val name: String = "",
        @Json(name = "firstName")
        val firstName: String = "",
        @Json(name = "lastName")
        val lastName: String = "",
        @Json(name = "nameCompressed")
        val nameCompressed: String = "",
        @Json(name = "emailAddress")
        val emailAddress: String = "",
        @Json(name = "customerType")
        val customerType: String = "",
        @Json(name = "PhoneInfo")
        val phoneInfo: PhoneInfo
    ) {
        /**
         * primaryPhoneNumber becomes an empty string when it is absent. alternatePhoneNumber is
         * nullable, so it accepts a JSON null.
         */
        @JsonClass(generateAdapter = true)
        data class PhoneInfo (
            @Json(name = "primaryPhoneNumber")
            val primaryPhoneNumber: String = "",
            @Json(name = "alternatePhoneNumber")
            val alternatePhoneNumber: String?
        )
    }

    // The three amount fields convenienceFee, pastDueAmount and currentDueAmount, along with
    // remainingBalanceDue, have no defaults and are required. payments falls back to an empty
    // array when absent. Because payments is an Array, two BillingInfo values compare equal only
    // when they share the same array instance.
    @JsonClass(generateAdapter = true)
    data class BillingInfo (
        @Json(name = "convenienceFee")
        val convenienceFee: Double,
        @Json(name = "pastDueAmount")
        val pastDueAmount: Double,
        @Json(name = "currentDueAmount")
        val currentDueAmount: Double,
        @Json(name = "dueByDate")
        val dueByDate: String? = "",
        @Json(name = "remainingBalanceDue")
        val remainingBalanceDue: Double,
        @Json(name = "payments")
        val payments: Array<String> = arrayOf()
    )
}
