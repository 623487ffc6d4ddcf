/*
 * Models the JSON for one account's details so Moshi can turn it into typed Kotlin values, through
 * adapters generated for each class marked with JsonClass. The outer class holds identifiers, many
 * yes/no flags and short status strings. Nested classes hold the customer's contact details,
 * billing amounts and dates, and one more block with a list of events. Lists of premises, payments
 * and events are decoded by whatever adapters Moshi has for those element types. Every JSON key is
 * fixed by its Json annotation, so a Kotlin property can be renamed freely but a changed key stops
 * that field from being read.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Top-level account record, where several keys differ from their property names:
 * "activeSeverance", "isBudgetBill", "isAutoPay", "hasThirdPartySupplier", "PremiseInfo" and the
 * snake_case keys such as "prepaid_status" and "is_dpa_enrolled". With Moshi's generated adapter,
 * a missing key takes the default given here, so each absent flag reads as false and absent
 * premises as an empty list. A missing nullable field with no default becomes null. A missing
 * accountNumber, customerNumber, CustomerInfo or BillingInfo makes parsing fail, and so does an
 * explicit JSON null for any non-null property, even one that has a default. For example,
 * {"accountNumber":"1","customerNumber":"2","CustomerInfo":{},"BillingInfo":{}} parses with every
 * flag false and serInfo null.
 */
@JsonClass(generateAdapter = true)
data class AccountDetailsEntity (
    @Json(name = "accountNumber")
    val accountNumber: String,

    @Json(name = "customerNumber")
    val customerNumber: String,

    @Json(name = "premiseNumber")
    val premiseNumber: String?,

    @Json(name = "status")
    val status: String?,

    @Json(name = "releaseOfInformation")
    val releaseOfInformation: String?,

    @Json(name = "electricChoiceID")
    val electricChoiceID: String?,

    @Json(name = "gasChoiceID")
    val gasChoiceID: String?,

    @Json(name = "serviceType")
    val serviceType: String?,

    @Json(name = "isCutOutNonPay")
    val isCutOutNonPay: Boolean = false,

    @Json(name = "isCutOutIssued")
    val isCutOutIssued: Boolean = false,

    @Json(name = "isCashOnly")
    val isCashOnly: Boolean = false,

    @Json(name = "isLowIncome")
    val isLowIncome: Boolean = false,

    @Json(name = "isFinaled")
    val isFinaled: Boolean = false,

    @Json(name = "activeSeverance")
    val isActiveSeverance: Boolean = false,

    @Json(name = "isBudgetBillEligible")
    val isBudgetBillEligible: Boolean = false,

    @Json(name = "isBudgetBill")
    val isBudgetBillEnrolled: Boolean = false,

    @Json(name = "budgetBillMessage")
    val budgetBillMessage: String = "",

    @Json(name = "isEBillEligible")
    val isEBillEligible: Boolean = false,

    @Json(name = "isEBillEnrollment")
    val isEBillEnrolled: Boolean = false,

    @Json(name = "isAutoPayEligible")
    val isAutoPayEligible: Boolean = false,

    @Json(name = "isAutoPay")
    val isAutoPayEnrolled: Boolean = false,

    @Json(name = "isBGEasy")
    val isBGEasyEnrolled: Boolean = false,

    @Json(name = "isModeledForOpower")
    val isModeledForOpower: Boolean = false,

    @Json(name = "prepaid_status")
    val prepaidStatus: String = "",

    @Json(name = "isEnergyWiseRewardsEnrolled")
    val isEnergyWiseEnrolled: Boolean = false,

    @Json(name = "isPippEnrolled")
    val isPippEnrolled: Boolean = false,

    @Json(name = "isPESCEligible")
    val isPESCEligible: Boolean = false,

    @Json(name = "isPeakEnergySavingsCreditEnrolled")
    val isPESCEnrolled: Boolean = false,

    @Json(name = "isOHEPEligible")
    val isOHEPEligible: Boolean = false,

    @Json(name = "isResidential")
    val isResidential: Boolean = false,

    @Json(name = "isSmallCommercialCustomer")
    val isSmallCommercialCustomer: Boolean = false,

    @Json(name = "isGasOnly")
    val isGasOnly: Boolean = false,

    @Json(name = "isSupplier")
    val isSupplier: Boolean = false,

    @Json(name = "isAMIAccount")
    val isAMIAccount: Boolean = false,

    @Json(name = "isPTSAccount")
    val isPTSAccount: Boolean = false,

    @Json(name = "isHUAEligible")
    val isHUAEligible: Boolean = false,

    @Json(name = "isPTSEligible")
    val isPTSEligible: Boolean = false,

    @Json(name = "isPTREligible")
    val isPTREligible: Boolean = false,

    @Json(name = "hasThirdPartySupplier")
    val isThirdPartySupplier: Boolean = false,

    @Json(name = "isSingleBillOption")
    val isSingleBillOption: Boolean = false,

    @Json(name = "isDualBillOption")
    val isDualBillOption: Boolean = false,

    @Json(name = "isHourlyPricing")
    val isHourlyPricing: Boolean = false,

    @Json(name = "is_dpa_enrolled")
    val isDpaEnrolled: Boolean = false,

    @Json(name = "isDueDateExtensionEligible")
    val isDueDateExtensionEligible: Boolean = false,

    @Json(name = "is_dpa_reinstate_eligible")
    val isDpaReinstateEligible: Boolean = false,

    @Json(name = "is_dpa_eligible")
    val isDpaEligible: Boolean = false,

    @Json(name = "CustomerInfo")
    val customerInfo: CustomerInfo,

    @Json(name = "PremiseInfo")
    val premises: List<PremiseInfoEntity> = emptyList(),

    @Json(name = "BillingInfo")
    val billingInfo: BillingInfo,

    @Json(name = "SERInfo")
    val serInfo: SERInfo?,

    @Json(name = "zipCode")
    val zipCode: String?,

    @Json(name = "isGalbeRel")
    val isGalbeRel: Boolean = false,

    @Json(name = "galbeRel")
    val galbeRelStatus: String?,

    @Json(name = "accountStatusCode")
    val accountStatusCode: String?,

    @Json(name = "accountType")
    val accountType: String?,

    @Json(name = "accountNickname")
    val accountNickname: String?,

    @Json(name = "isDefaultProfile")
    val isDefaultProfile: Boolean = false,

    @Json(name = "isPasswordProtected")
    val isPasswordProtected: Boolean = false,

    @Json(name = "billRouteType")
    val billRouteType: String?,

    @Json(name = "isNetMetering")
    val isNetMetering: Boolean = false,

    @Json(name = "rateSchedule")
    val rateSchedule: String?,
) {
    // Contact details for the account holder, with every field defaulted so an empty JSON object
    // decodes fully: the strings come out empty and phoneInfo becomes a PhoneInfo holding an empty
    // number. Callers therefore see an empty string, not null, for a missing name or email, though
    // an explicit JSON null would still fail.
    @JsonClass(generateAdapter = true)
    data class CustomerInfo(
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

        @Json(name = "PhoneInfo")
        val phoneInfo: PhoneInfo = PhoneInfo()
    )

    // Holds one phone number under "primaryPhoneNumber", defaulting to an empty string when the
    // key is absent.
    @JsonClass(generateAdapter = true)
    data class PhoneInfo(
        @Json(name = "primaryPhoneNumber")
        val primaryPhoneNumber: String = ""
    )

    // Money amounts and dates for the current bill. Each amount is a nullable Double with no
    // default, so an absent key yields null rather than zero, and callers must tell missing apart
    // from 0.0. The four LocalDate fields need a LocalDate adapter registered on the Moshi
    // instance, since Moshi has none built in. Only isDisconnectNotice and payments have defaults:
    // false and an empty list.
    @JsonClass(generateAdapter = true)
    data class BillingInfo(
        @Json(name = "deliveryCharges")
        val deliveryCharges: Double?,

        @Json(name = "supplyCharges")
        val supplyCharges: Double?,

        @Json(name = "taxesAndFees")
        val taxesAndFees: Double?,

        @Json(name = "convenienceFee")
        val convenienceFee: Double?,

        @Json(name = "maximumPaymentAmount")
        val maximumPaymentAmount: Double?,

        @Json(name = "maximumPaymentAmountACH")
        val maximumPaymentAmountACH: Double?,

        @Json(name = "minimumPaymentAmount")
        val minimumPaymentAmount: Double?,

        @Json(name = "currentDueAmount")
        val currentDueAmount: Double?,

        @Json(name = "netDueAmount")
        val netDueAmount: Double?,

        @Json(name = "pastDueAmount")
        val pastDueAmount: Double?,

        @Json(name = "pastDueRemaining")
        val pastDueRemaining: Double?,

        @Json(name = "lastPaymentAmount")
        val lastPaymentAmount: Double?,

        @Json(name = "remainingBalanceDue")
        val remainingBalanceDue: Double?,

        @Json(name = "restorationAmount")
        val restorationAmount: Double?,

        @Json(name = "amtDpaReinst")
        val amtDpaReinst: Double?,

        @Json(name = "atReinstateFee")
        val atReinstateFee: Double?,

        @Json(name = "disconnectNoticeArrears")
        val disconnectNoticeArrears: Double?,

        @Json(name = "isDisconnectNotice")
        val isDisconnectNotice: Boolean = false,

        @Json(name = "billDate")
        val billDate: LocalDate?,

        @Json(name = "dueByDate")
        val dueByDate: LocalDate?,

        @Json(name = "lastPaymentDate")
        val lastPaymentDate: LocalDate?,

        @Json(name = "turnOffNoticeExtendedDueDate")
        val turnOffNoticeExtendedDueDate: LocalDate?,

        @Json(name = "documentID")
        val documentID: String?,

        @Json(name = "payments")
        val payments: List<PaymentItemEntity> = emptyList(),
    )

    // Optional block read from the "SERInfo" key, so the whole object is null when that key is
    // missing or null. When present, a missing "ControlGroupFlag" becomes an empty string and a
    // missing "eventResults" becomes an empty list.
    @JsonClass(generateAdapter = true)
    data class SERInfo(
        @Json(name = "ControlGroupFlag")
        val controlGroupFlag: String = "",

        @Json(name = "eventResults")
        val eventResults: List<SEREventEntity> = emptyList(),
    )
}
