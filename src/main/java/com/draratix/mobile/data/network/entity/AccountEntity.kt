/*
 * Describes one account record as it is read from and written to JSON, binding each property to a
 * JSON key through @Json; when a key is absent, Moshi's generated adapter falls back on the Kotlin
 * default values given here.
 */
package com.draratix.mobile.data.network.entity

import app.config.service.Brand
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.base.Environments

/**
 * Only accountNumber and customerNumber must be present. utilityCode falls back to
 * Environments.PROD_ENVIRONMENT, amountDue to 0.0, isResidential to true and the other flags to
 * false, while nullable fields without a default stay null. The JSON keys PremiseInfo, flagFinaled
 * and hidden differ from their property names.
 */
@JsonClass(generateAdapter = true)
data class AccountEntity(
    @Json(name = "accountNumber") val accountNumber: String,
    @Json(name = "customerNumber") val customerNumber: String,
    @Json(name = "premiseNumber") val premiseNumber: String?,
    @Json(name = "PremiseInfo") val premiseInfo: List<PremiseInfoEntity>?,
    @Json(name = "accountNickname") val accountNickname: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "accountStatusCode") val accountStatusCode: String?,
    @Json(name = "utility") val utility: String?,
    @Json(name = "utilityCode") val utilityCode: Brand? = Environments.PROD_ENVIRONMENT,
    @Json(name = "serviceType") val serviceType: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "amountDue") val amountDue: Double? = 0.0,
    @Json(name = "dueDate") val dueDate: String?,
    @Json(name = "isDefaultProfile") val isDefaultProfile: Boolean = false,
    @Json(name = "isLinkedProfile") val isLinkedProfile: Boolean = false,
    @Json(name = "flagFinaled") val isFlagFinaled: Boolean = false,
    @Json(name = "isPasswordProtected") val isPasswordProtected: Boolean = false,
    @Json(name = "isAMIAccount") val isAMIAccount: Boolean = false,
    @Json(name = "isEBillEligible") val isEBillEligible: Boolean = false,
    @Json(name = "isEBillEnrollment") val isEBillEnrollment: Boolean = false,
    @Json(name = "isGasOnly") val isGasOnly: Boolean = false,
    @Json(name = "isNonService") val isNonService: Boolean = false,
    @Json(name = "isPTSAccount") val isPTSAccount: Boolean = false,
    @Json(name = "isResidential") val isResidential: Boolean = true,
    @Json(name = "hidden") val isHidden: Boolean = false
)
