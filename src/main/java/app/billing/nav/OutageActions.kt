package app.billing.nav

/** Guest outage callbacks of the route composables: closing the validate screen. */
fun interface CloseOutageAction {
    fun onEvent(event: Any?)
}

/** Validated with one account: on to the status (or report) page. */
fun interface UnauthenticatedOutageRoute {
    fun navigate()
}

/** Validated with several accounts: on to the account picker. */
fun interface SetOutageEnabledAction {
    fun navigate()
}

/** Outage status: report an outage for the account shown. */
fun interface ReportOutageNavigation {
    fun e()
}

/** Outage status: open the outage map. */
fun interface ViewMapNavigation {
    fun e()
}

/** Account picked: on to the status (or report) page. */
fun interface UnauthenticatedOutageAction {
    fun navigate()
}
