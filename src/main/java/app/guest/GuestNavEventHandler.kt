/*
 * Turns each guest NavEvent into a call of one of twelve navigation actions given at construction.
 * Because the class implements (NavEvent) -> Unit, an instance can be passed anywhere an event
 * callback is expected, as GuestScreenContent does. Dispatch is a plain lookup and keeps no state
 * of its own.
 */
package app.guest

import app.billing.nav.PopBackStackAction
import app.billing.nav.SignInRegisterPressAction
import app.billing.nav.ReportOutagePressAction
import app.billing.nav.ViewOutagePressAction
import app.billing.nav.NavigateToRouteNAction
import app.billing.nav.NavigateToRouteTAction
import app.billing.nav.NavigateToRouteSAction
import app.billing.nav.NavigateToRouteMAction
import app.billing.nav.NavigateToRouteWAction
import app.billing.nav.NavigateToFourthRouteAction
import app.billing.nav.NavigateToVideosAction
import app.billing.nav.NavigateToSixthRouteAction

/**
 * Maps guest navigation events to callback parameters.
 */
class GuestNavEventHandler(
    private val onNavigateUp: PopBackStackAction,
    private val onSignIn: SignInRegisterPressAction,
    private val onOutageReport: ReportOutagePressAction,
    private val onOutageStatus: ViewOutagePressAction,
    private val onOutageMap: NavigateToRouteNAction,
    private val onOutageStreetLight: NavigateToRouteTAction,
    private val onStartService: NavigateToRouteSAction,
    private val onMoveService: NavigateToRouteMAction,
    private val onNews: NavigateToRouteWAction,
    private val onContactUs: NavigateToFourthRouteAction,
    private val onBillingVideos: NavigateToVideosAction,
    private val onTerms: NavigateToSixthRouteAction,
    eventSink: GuestViewModel
) : (NavEvent) -> Unit {
    /**
     * Runs synchronously on the caller's thread and returns nothing. Each action is invoked with
     * no arguments, so any data a destination needs must come from elsewhere.
     */
    override fun invoke(event: NavEvent) {
        // The when covers every NavEvent subclass, so adding an event without a branch here stops
        // compilation.
        when (event) {
            NavEvent.NavigateUp -> onNavigateUp()
            NavEvent.OpenSignIn -> onSignIn()
            NavEvent.OpenOutageReport -> onOutageReport()
            NavEvent.OpenOutageStatus -> onOutageStatus()
            NavEvent.OpenOutageMap -> onOutageMap()
            NavEvent.OpenOutageStreetLight -> onOutageStreetLight()
            NavEvent.OpenStartService -> onStartService()
            NavEvent.OpenMoveService -> onMoveService()
            NavEvent.OpenNews -> onNews()
            NavEvent.OpenContactUs -> onContactUs()
            NavEvent.OpenBillingVideos -> onBillingVideos()
            NavEvent.OpenTerms -> onTerms()
        }
    }
}
