package app.guest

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
    private val eventSink: BillingRepositoryImpl,
    private val changed: Int,
    private val changed1: Int
) : Function2<W.j_2, Int, Unit> {
    override fun invoke(composer: W.j_2, changed: Int) {
        // The or 1 sets the force flag so the recomposed call does not skip; the stored bits are
        // used and the composer's parameter is ignored.
        val safeChanged = Eb.p_2.h(this.changed or 1)
        // The second mask is passed through h without the force bit.
        val safeChanged1 = Eb.p_2.h(this.changed1)
        // Reinvokes the screen with the same callbacks and sink, which is how the recompose scope
        // restarts it.
        ViewModelScreen(
            onNavigateUp, onSignIn, onOutageReport, onOutageStatus,
            onOutageMap, onOutageStreetLight, onStartService, onMoveService,
            onNews, onContactUs, onBillingVideos, onTerms, eventSink,
            composer, safeChanged, safeChanged1
        )
    }
}
