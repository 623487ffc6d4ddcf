/*
 * Immutable eligibility flags and identifiers for a seamless move; absent values default to false,
 * empty strings or residential.
 */
package app.billing3

data class SeamlessMoveEligibility(
    val isEligibleForSeamless: Boolean = false,
    val serviceOrderID: String = "",
    val packageID: String = "",
    val rcdCapable: Boolean = false,
    val serviceOff: Boolean = false,
    val appointmentRequired: Boolean = false,
    val noun: String = "residential"
)
