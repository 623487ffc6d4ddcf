/*
 * Models the feature flags payload as two independent flag sets, one under "android" and one under
 * "android_rc". Each set is an Android instance. Every Android field has a default, so a partial
 * JSON object still produces a complete instance. Field names in JSON come from the @Json
 * annotations.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds FeatureFlagsEntityJsonAdapter for this class. Both properties are
 * nullable, but when a key is absent each defaults to a freshly built Android with every flag at
 * its default.
 */
@JsonClass(generateAdapter = true)
data class FeatureFlagsEntity(
    @Json(name = "android")
    val android: Android? = Android(),
    @Json(name = "android_rc")
    val android_rc: Android? = Android()
) {
  /**
   * Strings default to empty and Booleans default to false, so a missing flag reads as off. The
   * JSON key, not the Kotlin name, is matched: "isAgentisCompareWidget" fills
   * isAgentisElectricCompareBillsWidget. paymentusSurchargePercent stays a String and is not
   * parsed into a number here.
   */
  @JsonClass(generateAdapter = true)
  data class Android(
      @Json(name = "outageMapURL")
      val outageMapURL: String = "",
      @Json(name = "streetlightMapURL")
      val streetlightMapURL: String = "",
      @Json(name = "billingVideoURL")
      val billingVideoURL: String = "",
      @Json(name = "ebillCommercialURL")
      val ebillCommercialURL: String = "",
      @Json(name = "hasDefaultAccount")
      val hasDefaultAccount: Boolean = false,
      @Json(name = "hasForgotPasswordLink")
      val hasForgotPasswordLink: Boolean = false,
      @Json(name = "paymentProgramAds")
      val paymentProgramAds: Boolean = false,
      @Json(name = "isAzureAuthentication")
      val isAzureAuthentication: Boolean = false,
      @Json(name = "isPkceAuthentication")
      val isPkceAuthentication: Boolean = false,
      @Json(name = "agentisWidgets")
      val agentisWidgets: Boolean = false,
      @Json(name = "hasAuthenticatedISUM")
      val hasAuthenticatedISUM: Boolean = false,
      @Json(name = "hasUnauthenticatedISUM")
      val hasUnauthenticatedISUM: Boolean = false,
      @Json(name = "hasAssistanceEnrollment")
      val hasAssistanceEnrollment: Boolean = false,
      @Json(name = "isLowPaymentAllowed")
      val isLowPaymentAllowed: Boolean = false,
      @Json(name = "hasAssistanceFinder")
      val hasAssistanceFinder: Boolean = false,
      @Json(name = "isAgentisUsageWidget")
      val isAgentisElectricUsageWidget: Boolean = false,
      @Json(name = "isAgentisGasUsageWidget")
      val isAgentisGasUsageWidget: Boolean = false,
      @Json(name = "isAgentisCompareWidget")
      val isAgentisElectricCompareBillsWidget: Boolean = false,
      @Json(name = "isAgentisGasCompareBillsWidget")
      val isAgentisGasCompareBillsWidget: Boolean = false,
      @Json(name = "isAgentisTipsWidget")
      val isAgentisElectricTipsWidget: Boolean = false,
      @Json(name = "isAgentisGasTipsWidget")
      val isAgentisGasTipsWidget: Boolean = false,
      @Json(name = "isAgentisProjectedWidget")
      val isAgentisProjectedUsageWidget: Boolean = false,
      @Json(name = "isACEAMI")
      val isACEAMI: Boolean = false,
      @Json(name = "isAnonOutageGlobal")
      val isAnonOutageGlobal: Boolean = false,
      @Json(name = "isPaymentusSurchargeEnabled")
      val isPaymentusSurchargeEnabled: Boolean = false,
      @Json(name = "paymentusSurchargePercent")
      val paymentusSurchargePercent: String = ""
  )
}
