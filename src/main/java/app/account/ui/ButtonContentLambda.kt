/*
 * Renders the current GuestOutageStatusViewState with ViewStateContent and routes its button
 * events through a ButtonEventHandler built from the stored actions. A new handler is built on
 * every invocation. Because state.value is read inside the composable, a state change leads to
 * recomposition.
 */
package app.account.ui


import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import kotlin.jvm.internal.Lambda

import app.billing.nav.ReportOutageNavigation
import app.billing.nav.ViewMapNavigation

class ButtonContentLambda(
    private val state: State<GuestOutageStatusViewState>,
    private val primaryAction: () -> Unit,
    private val secondaryAction: ReportOutageNavigation,
    private val rowAction: ViewMapNavigation,
    private val onNavigate: Any?
) {

    @Composable
    operator fun invoke() {
        ViewStateContent(
            state.value,
            ButtonEventHandler(
                this.primaryAction,
                this.secondaryAction,
                this.rowAction,
                this.onNavigate
            )
        )
    }
}
