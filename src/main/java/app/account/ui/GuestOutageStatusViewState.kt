package app.account.ui

import app.model.OutageState
import java.time.Instant

/** Composition for outage status view state*/

internal data class GuestOutageStatusViewState (
        val outageStatus: OutageState? = null,
        val justReported: Boolean = false,
        val reportedOutage: Instant? = null,
        val showETR: Boolean = false,
)
