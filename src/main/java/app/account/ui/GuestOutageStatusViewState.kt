package app.account.ui

import app.outage.OutageState
import java.time.Instant

/** Composition for outage status view state*/

data class GuestOutageStatusViewState (
        val outageStatus: OutageState? = null,
        val justReported: Boolean = false,
        val reportedOutage: Instant? = null,
        val showETR: Boolean = false,
) {
    val account get() = outageStatus
    val showRestorationTime get() = showETR
    /** An outage message for the area while the account itself has none. */
    val hasAreaOutage get() = outageStatus?.let { !it.hasOutage && it.outageMessage != null } == true
}
