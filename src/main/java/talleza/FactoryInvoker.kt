/*
 * A function object passed as the hiltViewModel creationCallback; given the assisted factory, it
 * builds the ViewModel from the stored account details and summary.
 */
package talleza

import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo

internal class FactoryInvoker(private val accountDetail: AccountDetails, private val summary: BudgetBillingInfo?) : (BudgetBillingIneligibleViewModel.Factory) -> BudgetBillingIneligibleViewModel {
    override fun invoke(factory: BudgetBillingIneligibleViewModel.Factory) = factory.create(accountDetail, summary)
}
