/*
 * Maps one account's details response from JSON into immutable Kotlin values through adapters that
 * Moshi generates at build time for the outer class and each nested class. The outer object holds
 * flat account flags and identifiers, and nests customer, billing, premise and SER results. A
 * missing key falls back to the property default when one is declared, and a nullable property
 * with no default becomes null. Several Kotlin names differ from their JSON keys (for example
 * flagFinaled maps to isFinaled and isBudgetBill maps to isBudgetBillEnrolled), so search by the
 * key string when tracing a field.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * The generated adapter fails the whole parse with a JsonDataException if accountNumber,
 * customerNumber, CustomerInfo or BillingInfo is missing, because these are non-null and have no
 * default. Nearly all Boolean flags default to false, so an absent flag reads the same as a false
 * one. Explicit JSON null on a non-null property fails the parse even when that property has a
 * default. isRCDCapable is the only nullable Boolean: it is false when absent but null when the
 * key is sent as null. Every String field is either nullable or defaults to an empty string.
 */
@JsonClass(generateAdapter = true)
data class AccountDetailsEntity(

    @field:Json(name = "accountNumber")
    val accountNumber: String,
    @field:Json(name = "customerNumber")
    val customerNumber: String,
    @field:Json(name = "premiseNumber")
    val premiseNumber: String?,
    @field:Json(name = "status")
    val status: String?,
    @field:Json(name = "releaseOfInformation")
    val releaseOfInformation: String?,
    @field:Json(name = "electricChoiceID")
    val electricChoiceId: String?,
    @field:Json(name = "gasChoiceID")
    val gasChoiceId: String?,
    @field:Json(name = "serviceType")
    val serviceType: String?,
    @field:Json(name = "isCutOutNonPay")
    val isCutOutNonPay: Boolean = false,
    @field:Json(name = "isCutOutIssued")
    val isCutOutIssued: Boolean = false,
    @field:Json(name = "isCashOnly")
    val isCashOnly: Boolean = false,
    @field:Json(name = "isLowIncome")
    val isLowIncome: Boolean = false,
    @field:Json(name = "flagFinaled")
    val isFinaled: Boolean = false,
    @field:Json(name = "activeSeverance")
    val isActiveSeverance: Boolean = false,
    @field:Json(name = "isBudgetBillEligible")
    val isBudgetBillEligible: Boolean = false,
    @field:Json(name = "isBudgetBill")
    val isBudgetBillEnrolled: Boolean = false,
    @field:Json(name = "budgetBillMessage")
    val budgetBillMessage: String = "",
    @field:Json(name = "isEBillEligible")
    val isEBillEligible: Boolean = false,
    @field:Json(name = "isEBillEnrollment")
    val isEBillEnrolled: Boolean = false,
    @field:Json(name = "isAutoPayEligible")
    val isAutoPayEligible: Boolean = false,
    @field:Json(name = "isAutoPay")
    val isAutoPayEnrolled: Boolean = false,
    @field:Json(name = "isBGEasy")
    val isBGEasyEnrolled: Boolean = false,
    @field:Json(name = "isModeledForOpower")
    val isModeledForOpower: Boolean = false,
    @field:Json(name = "prepaid_status")
    val prepaidStatus: String = "",

    @field:Json(name = "isEnergyWiseRewardsEnrolled")
    val isEnergyWiseEnrolled: Boolean = false,
    @field:Json(name = "isPippEnrolled")
    val isPippEnrolled: Boolean = false,
    @field:Json(name = "isPESCEligible")
    val isPESCEligible: Boolean = false,
    @field:Json(name = "isPeakEnergySavingsCreditEnrolled")
    val isPESCEnrolled: Boolean = false,
    @field:Json(name = "isOHEPEligible")
    val isOHEPEligible: Boolean = false,
    @field:Json(name = "isPendingDisconnectElectic")
    val isPendingDisconnectElectric: Boolean = false,
    @field:Json(name = "isPendingDisconnectGas")
    val isPendingDisconnectGas: Boolean = false,
    @field:Json(name = "isPendingDisconnect")
    val isPendingDisconnect: Boolean = false,
    @field:Json(name = "isResidential")
    val isResidential: Boolean = false,
    @field:Json(name = "isSmallCommercialCustomer")
    val isSmallCommercialCustomer: Boolean = false,
    @field:Json(name = "isLargeCommercialCustomer")
    val isLargeCommercialCustomer: Boolean = false,
    @field:Json(name = "revenueClass")
    val revenueClass: String = "",
    @field:Json(name = "isGasOnly")
    val isGasOnly: Boolean = false,
    @field:Json(name = "isSupplier")
    val isSupplier: Boolean = false,
    @field:Json(name = "isAMIAccount")
    val isAMIAccount: Boolean = false,
    @field:Json(name = "isRCDCapable")
    val isRCDCapable: Boolean? = false,
    @field:Json(name = "isPTSAccount")
    val isPTSAccount: Boolean = false,
    @field:Json(name = "isHUAEligible")
    val isHUAEligible: Boolean = false,
    @field:Json(name = "isPTSEligible")
    val isPTSEligible: Boolean = false,
    @field:Json(name = "isPTREligible")
    val isPTREligible: Boolean = false,


    @field:Json(name = "hasThirdPartySupplier")
    val isThirdPartySupplier: Boolean = false,
    @field:Json(name = "isSingleBillOption")
    val isSingleBillOption: Boolean = false,
    @field:Json(name = "isDualBillOption")
    val isDualBillOption: Boolean = false,
    @field:Json(name = "isHourlyPricing")
    val isHourlyPricing: Boolean = false,
    @field:Json(name = "is_dpa_enrolled") val isDpaEnrolled: Boolean = false,
    @field:Json(name = "isDueDateExtensionEligible") val isDueDateExtensionEligible: Boolean = false,
    @field:Json(name = "is_dpa_reinstate_eligible") val isDpaReinstateEligible: Boolean = false,
    @field:Json(name = "is_dpa_eligible") val isDpaEligible: Boolean = false,


    @field:Json(name = "CustomerInfo")
    val customerInfo: CustomerInfo,
    @field:Json(name = "PremiseInfo")
    val premises: List<PremiseInfoEntity> = emptyList(),
    @field:Json(name = "BillingInfo")
    val billingInfo: BillingInfo,
    @field:Json(name = "SERInfo")
    val serInfo: SERInfo?,
    @field:Json(name = "zipCode")
    val zipCode: String?,
    @field:Json(name = "isGalbeRel")
    val isGalbeRel: Boolean = false,
    @field:Json(name = "galbeRel")
    val galbeRel: String?,
    @field:Json(name = "accountStatusCode")
    val accountStatusCode: String?,
    @field:Json(name = "accountType")
    val accountType: String?,
    @field:Json(name = "accountNickname")
    val accountNickname: String?,
    @field:Json(name = "isDefaultProfile")
    val isDefaultProfile: Boolean = false,
    @field:Json(name = "isPasswordProtected")
    val isPasswordProtected: Boolean = false,

    @field:Json(name = "billRouteType")
    val billRouteType: String?,
    @field:Json(name = "isNetMetering")
    val isNetMetering: Boolean = false,
    @field:Json(name = "rateSchedule")
    val rateSchedule: String?,

) {
    // Every property has a default, so an empty object {} parses to blank strings and an empty
    // PhoneInfo. Because CustomerInfo itself has no default on the outer class, that outer key
    // must still be present. A key sent as JSON null is still rejected, because these properties
    // are non-null.
    @JsonClass(generateAdapter = true)
    data class CustomerInfo(

        @field:Json(name = "number")
        val number: String = "",
        @field:Json(name = "name")
        val name: String = "",
        @field:Json(name = "firstName")
        val firstName: String = "",
        @field:Json(name = "lastName")
        val lastName: String = "",
        @field:Json(name = "nameCompressed")
        val nameCompressed: String = "",
        @field:Json(name = "emailAddress")
        val emailAddress: String = "",
        @field:Json(name = "customerType")
        val customerType: String = "",
        @field:Json(name = "PhoneInfo")
        val phoneInfo: PhoneInfo = PhoneInfo()
    )

    // Defaults to an empty number so CustomerInfo can build one when PhoneInfo is absent.
    @JsonClass(generateAdapter = true)
    data class PhoneInfo(
        @field:Json(name = "primaryPhoneNumber")
        val primaryPhoneNumber: String = ""
    )

    // Each amount and date is nullable with no default, so an absent key becomes null rather than
    // zero, and callers must tell a missing amount from a real 0.0. Amounts are Double, so sums
    // and comparisons carry floating-point rounding. For example, 0.1 + 0.2 gives
    // 0.30000000000000004 rather than 0.3. The LocalDate fields parse only if the Moshi instance
    // has a LocalDate adapter registered, since Moshi has none built in. payments falls back to an
    // empty list when absent.
    @JsonClass(generateAdapter = true)
    data class BillingInfo(
        @field:Json(name = "deliveryCharges")
        val deliveryCharges: Double?,
        @field:Json(name = "supplyCharges")
        val supplyCharges: Double?,
        @field:Json(name = "taxesAndFees")
        val taxesAndFees: Double?,
        @field:Json(name = "convenienceFee")
        val convenienceFee: Double?,
        @field:Json(name = "maximumPaymentAmount")
        val maximumPaymentAmount: Double?,
        @field:Json(name = "maximumPaymentAmountACH")
        val maximumPaymentAmountAch: Double?,
        @field:Json(name = "minimumPaymentAmount")
        val minimumPaymentAmount: Double?,
        @field:Json(name = "currentDueAmount")
        val currentDueAmount: Double?,
        @field:Json(name = "netDueAmount")
        val netDueAmount: Double?,
        @field:Json(name = "pastDueAmount")
        val pastDueAmount: Double?,
        @field:Json(name = "pastDueRemaining")
        val pastDueRemaining: Double?,
        @field:Json(name = "lastPaymentAmount")
        val lastPaymentAmount: Double?,
        @field:Json(name = "remainingBalanceDue")
        val remainingBalanceDue: Double?,
        @field:Json(name = "restorationAmount")
        val restorationAmount: Double?,

        @field:Json(name = "amtDpaReinst")
        val amtDpaReinst: Double?,
        @field:Json(name = "atReinstateFee")
        val atReinstateFee: Double?,
        @field:Json(name = "disconnectNoticeArrears")
        val disconnectNoticeArrears: Double?,
        @field:Json(name = "isDisconnectNotice")
        val isDisconnectNotice: Boolean = false,
        @field:Json(name = "billDate")
        val billDate: LocalDate?,
        @field:Json(name = "dueByDate")
        val dueByDate: LocalDate?,
        @field:Json(name = "lastPaymentDate")
        val lastPaymentDate: LocalDate?,
        @field:Json(name = "turnOffNoticeExtendedDueDate")
        val turnOffNoticeExtendedDueDate: LocalDate?,
        @field:Json(name = "documentID")
        val documentId: String?,
        @field:Json(name = "payments")
        val payments: List<PaymentItemEntity> = emptyList(),
    )

    // Both properties have defaults, so {} gives a blank ControlGroupFlag and no event results.
    // The outer serInfo is nullable with no default, so an absent SERInfo key leaves it null
    // instead of creating this object.
    @JsonClass(generateAdapter = true)
    data class SERInfo(
        @field:Json(name = "ControlGroupFlag")
        val controlGroupFlag: String = "",
        @field:Json(name = "eventResults")
        val eventResults: List<SEREventEntity> = emptyList()
    )
}
