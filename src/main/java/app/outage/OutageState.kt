package app.outage

import java.time.ZonedDateTime

/** One account's outage status as the outage screens show it (mapped from OutageStatusEntity). */
data class OutageState(
    val id: String,
    val alias: String,
    val premiseNumber: String?,
    val activeServiceNumber: String?,
    val address: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val contactNumber: String?,
    val isActive: Boolean,
    val isGasOnlyAccount: Boolean,
    val status: Boolean,
    val isFinaled: Boolean,
    val isRestorable: Boolean,
    val outageMessage: String?,
    val restorationTime: ZonedDateTime?,
    val newStatus: String?,
    val accountNumber: String? = null
) {
    val hasOutage get() = isActive
    val etrAvailable get() = restorationTime != null
    val estimatedRestoration get() = restorationTime
    val outageDetails get() = outageMessage
    val premiseNumberPrimary get() = activeServiceNumber
    val shortAddress get() = addressLine1
}
