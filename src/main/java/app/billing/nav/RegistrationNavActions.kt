package app.billing.nav

import response.AccountLookupResult

/** Pops the registration graph back to the screen below RegistrationLanding. */
fun interface PopToRouteAction {
    operator fun invoke()
}

/** Opens the account picker of the registration graph. */
fun interface NavigateToOverviewAction {
    operator fun invoke()
}

/** Starts the registration web page for the account chosen (null when none was). */
fun interface RegistrationWebviewLauncher {
    operator fun invoke(account: AccountLookupResult?)
}

/** The account picker's way back. */
fun interface PopToPaymentRouteAction {
    operator fun invoke()
}

/** Starts the registration web page for the account chosen in the picker. */
fun interface ProfileWebviewLauncher {
    operator fun invoke(account: AccountLookupResult?)
}

/** Analytics names of the registration flow. */
object RegistrationTracking {
    enum class Status { complete }
}
