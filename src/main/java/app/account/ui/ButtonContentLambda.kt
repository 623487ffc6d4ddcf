package app.account.ui

import K.K0_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

import app.billing.nav.ReportOutageNavigation
import app.billing.nav.ViewMapNavigation

/**
 * Renders the current view state and rebuilds the event handler each time it composes.
 */
class ButtonContentLambda(
    private val state: MutableState<GuestOutageStatusViewState>,
    private val primaryAction: K0_2,
    private val secondaryAction: ReportOutageNavigation,
    private val rowAction: ViewMapNavigation,
    private val onNavigate: AccountScreenActions
) : Lambda<Unit>(
        2
    ), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, value: Int) {
        // Skips recomposition when nothing changed and the composer allows skipping.
        if ((value and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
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
