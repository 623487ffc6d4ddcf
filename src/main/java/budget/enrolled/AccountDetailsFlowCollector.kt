/*
 * Builds a BudgetEnrolledViewState from the view model's account detail and budget billing info
 * plus the combined flag values, then emits it. Only the loading flag comes from the flows; every
 * other field is read again from the view model on each call.
 */
package budget.enrolled

import app.base.Environments
import app.config.service.Brand
import kotlinx.coroutines.flow.FlowCollector
import app.util.DateFormats

internal class AccountDetailsFlowCollector(
    private val viewModel: EnrolledViewModel
) : suspend (FlowCollector<BudgetEnrolledViewState>, Array<Boolean>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<BudgetEnrolledViewState>,
        values: Array<Boolean>
    ) {
        val accountNumber = viewModel.accountDetail.accountNumber
        // A missing account gives an empty address, not null.
        val accountAddress = viewModel.accountDetail.account?.displayName.orEmpty()
        val billingInfo = viewModel.billingInfo
        val programStartDate = billingInfo?.programStartDate
        // Without billing info the average bill shows as 0.0, while the start date and difference
        // stay null.
        val averageMonthlyBill = billingInfo?.averageMonthlyBill ?: 0.0
        val billDate = viewModel.accountDetail.billingBalance?.billDate
        // The instant is turned into a calendar date in the utility's zone, where the service's
        // dates are read at midnight. For example, 2024-03-01T05:00Z stays Mar 1 on a phone at UTC-8.
        val localBillDate = billDate?.toInstant()
            ?.atZone(DateFormats.opcoZone)
            ?.toLocalDate()
        val budgetBillDifference = billingInfo?.budgetBillDifference
        // Unenrolling is restricted when either code matches its fixed value or the account is
        // excluded; any one of the three is enough, and null billing info leaves only the
        // exclusion check.
        val unenrollRestricted =
            billingInfo?.programCode == "USPPBDPL"
                    || billingInfo?.ineligibilityCode == "0317"
                    || (viewModel.accountDetail.isExcluded)
        val brandSupported =
            Environments.PROD_ENVIRONMENT in
                arrayOf(
                    Brand.ACE,
                    Brand.COMED,
                    Brand.DPL,
                    Brand.PECO,
                    Brand.PEPCO
                )
        // values keeps the order of the flows passed to AccountDetailsFlow, so the loading flag
        // must be the first flow.
        val isLoading = values[0]
        // Arguments are positional, so their order must match BudgetEnrolledViewState's
        // parameters.
        val state = BudgetEnrolledViewState(
            accountNumber,
            accountAddress,
            programStartDate,
            averageMonthlyBill,
            localBillDate,
            budgetBillDifference,
            unenrollRestricted,
            brandSupported,
            isLoading
        )
        collector.emit(state)
    }
}
