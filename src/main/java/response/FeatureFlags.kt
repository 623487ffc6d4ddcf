/*
 * Gathers URL strings and boolean feature toggles into one immutable value; every URL defaults to
 * empty and every toggle to false.
 */
package response

/**
 * Because each parameter has a default, FeatureFlags() turns every feature off, and callers pass
 * by name only the flags or URLs they set; copy(isPkceAuthentication = true) changes one toggle
 * while keeping the rest.
 */
data class FeatureFlags(

    // -----------------------
    // URLs (default empty)
    // -----------------------
    val outageMapURL: String = "",
    val streetlightMapURL: String = "",
    val billingVideoURL: String = "",
    val ebillCommercialURL: String = "",

    // -----------------------
    // Booleans (default false)
    // -----------------------
    val hasDefaultAccount: Boolean = false,
    val hasForgotPasswordLink: Boolean = false,
    val paymentProgramAds: Boolean = false,
    val isAzureAuthentication: Boolean = false,
    val isPkceAuthentication: Boolean = false,
    val agentisWidgets: Boolean = false,
    val hasAuthenticatedISUM: Boolean = false,
    val hasUnauthenticatedISUM: Boolean = false,
    val hasAssistanceEnrollment: Boolean = false,
    val isLowPaymentAllowed: Boolean = false,
    val hasAssistanceFinder: Boolean = false,
    val isElectricUsageWidget: Boolean = false,
    val isGasUsageWidget: Boolean = false,
    val isElectricCompareBillsWidget: Boolean = false,
    val isGasCompareBillsWidget: Boolean = false,
    val isElectricTipsWidget: Boolean = false,
    val isGasTipsWidget: Boolean = false,
    val isProjectedUsageWidget: Boolean = false,
    val isACEAMI: Boolean = false,
    val isAnonOutageGlobal: Boolean = false

)
