/*
 * Holds the guest screen's twelve navigation actions so the screen can later be composed with no
 * arguments. Calling the instance forwards all of them, unchanged, to ViewModelScreen.
 */
package app.guest

import androidx.compose.runtime.Composable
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
 * Constructed once with the callbacks and stores no other state, so composing it twice uses the
 * same actions both times.
 */
class GuestScreenWrapper(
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
) {
    /** Reinvokes the screen with the same callbacks, which is how its recompose scope restarts it. */
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match ViewModelScreen's parameter list.
        // Unlike GuestScreenContent, no view state or view model is passed from here.
        ViewModelScreen(
            onNavigateUp, onSignIn, onOutageReport, onOutageStatus,
            onOutageMap, onOutageStreetLight, onStartService, onMoveService,
            onNews, onContactUs, onBillingVideos, onTerms
        )
    }
}
