/*
 * Composes the guest screen body. It applies the status bar effect for the hosting activity once,
 * wraps the twelve navigation actions in a GuestNavEventHandler, and passes that handler with the
 * view state to SettingsContent.
 */
package app.guest

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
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

@Composable
fun GuestScreenContent(
    viewState: GuestViewState,
    onNavigateUp: PopBackStackAction,
    onSignIn: SignInRegisterPressAction,
    onOutageReport: ReportOutagePressAction,
    onOutageStatus: ViewOutagePressAction,
    onOutageMap: NavigateToRouteNAction,
    onOutageStreetLight: NavigateToRouteTAction,
    onStartService: NavigateToRouteSAction,
    onMoveService: NavigateToRouteMAction,
    onNews: NavigateToRouteWAction,
    onContactUs: NavigateToFourthRouteAction,
    onBillingVideos: NavigateToVideosAction,
    onTerms: NavigateToSixthRouteAction,
    eventHandler: GuestViewModel
) {
    // The safe cast gives null when the host is not a ComponentActivity, so the effect below does
    // nothing instead of crashing.
    val activity = LocalContext.current as? ComponentActivity
    // The constant key makes the effect start once when this composable enters composition, not on
    // every recomposition. It runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(true) { GuestScreenEffect(activity).run() }
    // Built anew on every recomposition; eventHandler is passed through as the handler's last
    // argument.
    val navHandler = GuestNavEventHandler(
        onNavigateUp, onSignIn, onOutageReport, onOutageStatus,
        onOutageMap, onOutageStreetLight, onStartService, onMoveService,
        onNews, onContactUs, onBillingVideos, onTerms, eventHandler
    )
    // Any NavEvent handed to navHandler reaches its matching callback.
    SettingsContent(viewState, navHandler)
}
