/*
 * A cold Flow of view states: each collection combines the given Boolean flows and lets
 * AccountDetailsFlowCollector turn every combined set of values into one state.
 */
package budget.enrolled

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class AccountDetailsFlow(
    private val flows: Array<Flow<Boolean>>,
    private val viewModel: EnrolledViewModel,
) : Flow<BudgetEnrolledViewState> {
    override suspend fun collect(collector: FlowCollector<BudgetEnrolledViewState>) {
        // combineTransform waits for every flow to emit once, then runs again whenever any emits.
        combineTransform(*flows, transform = AccountDetailsFlowCollector(viewModel))
            .collect(collector)
    }
}
