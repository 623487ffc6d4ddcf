/*
 * Renders the stateless content from the current view state and wires its events to a new
 * ViewEventHandler on each invocation.
 */
package app.accountdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.billing.onboard.BudgetBillingOnboardViewModel
import app.billing.onboard.BudgetBillingOnboardViewState
import app.common.Dismissal

class ContentLambda(
    private val viewStateHolder: State<BudgetBillingOnboardViewState>,
    private val controller: Dismissal,
    private val viewModel: BudgetBillingOnboardViewModel
) {
    @Composable
    operator fun invoke() {
        // Reading value here subscribes this composable scope, so each new view state recomposes
        // the content.
        AccountDetailContent(viewStateHolder.value, ViewEventHandler(controller, viewModel))
    }
}
