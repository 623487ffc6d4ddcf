package app.guest

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.functions.Function2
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
import W.Q_2
import W.n0_2

class GuestScreenContent(
    private val uiStateHolder: n0_2<*>,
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
    private val eventSink: BillingRepositoryImpl
) : Function2<W.j_2, Int, Unit> {
    override fun invoke(composer: W.j_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.x()
        } else {
            // The safe cast gives null when the host is not this activity type, so the effect
            // below does nothing instead of crashing.
            val activity = composer.z(AndroidCompositionLocals_androidKt.b_4) as? f.j_2
            // The effect is given the constant key true, so it runs once when this enters
            // composition and not on later recompositions.
            Q_2.d(
                { GuestScreenEffect(activity).run() },
                composer,
                true
            )
            // The cast throws if the holder holds anything other than a GuestViewState.
            val viewState = uiStateHolder.value as GuestViewState
            // A new handler is built on each recomposition; the event sink is passed along but the
            // handler does not store it.
            val navHandler = GuestNavEventHandler(
                onNavigateUp, onSignIn, onOutageReport, onOutageStatus,
                onOutageMap, onOutageStreetLight, onStartService, onMoveService,
                onNews, onContactUs, onBillingVideos, onTerms, eventSink
            )
            // Passes 0 as changed bits, so the content makes no skipping decision from bits sent
            // by this caller.
            SettingsContent(viewState, navHandler, composer, 0)
        }
    }
}
