/*
 * Turns the boolean flows into view states by pairing each combined emission with the bill amount
 * read from the view model at that moment.
 */
package app.billing.onboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class BudgetViewStateFlow(
    private val flows: Array<Flow<Boolean>>,
    private val viewModel: BudgetBillingOnboardViewModel
) : Flow<BudgetBillingOnboardViewState> {

    override suspend fun collect(
        collector: FlowCollector<BudgetBillingOnboardViewState>
    ) {
        // data[0] is the first flow, the enrolling flag, and a null monthlyBill gives an amount of
        // 0.0.
        combine(*flows) { data ->
                BudgetBillingOnboardViewState(
                    viewModel.monthlyBill?.averageMonthlyBill ?: 0.00,
                    data[0]
                )
            }
            .collect(collector)
    }
}
