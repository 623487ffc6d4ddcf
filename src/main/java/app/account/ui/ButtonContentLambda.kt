package app.account.ui

import K.K0_2

import W.j_2
import W.n0_2

import kotlin.jvm.internal.Lambda

import app.billing.nav.ReportOutageNavigation
import app.billing.nav.ViewMapNavigation

/**
 * Renders the current view state and rebuilds the event handler each time it composes.
 */
class ButtonContentLambda(
    private val state: n0_2<GuestOutageStatusViewState>,
    private val primaryAction: K0_2,
    private val secondaryAction: ReportOutageNavigation,
    private val rowAction: ViewMapNavigation,
    private val onNavigate: AccountScreenActions
) : Lambda<Unit>(
        2
    ), Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, value: Int) {
        // Skips recomposition when nothing changed and the composer allows skipping.
        if ((value and 0xB) == 2 && composer.t()) {
            composer.x()
            return
        }
        // Reads state.value here, so a change to the state recomposes this content.
        ViewStateContent(
            state.value,
            ButtonEventHandler(
                this.primaryAction,
                this.secondaryAction,
                this.rowAction,
                this.onNavigate
            ),
            composer,
            8
        )
    }
}
