/*
 * Hands the screen's navigation actions, account details and budget billing info to the view
 * model's assisted factory. Hilt calls it as the creation callback only when it first builds the
 * view model.
 */
package app.accountdetail

import app.billing.nav.NavigateToDetailsAction
import app.billing.nav.NavigateToHistoryAction
import app.billing.onboard.BudgetBillingOnboardViewModel
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo

class AccountDetailEventDispatcher(
    private val navigator: NavigateToDetailsAction,
    private val callbacks: NavigateToHistoryAction,
    private val accountDetail: AccountDetails,
    private val actions: BudgetBillingInfo
) : (BudgetBillingOnboardViewModel.Factory) -> BudgetBillingOnboardViewModel {
    /**
     * The four values go to create in the order the constructor received them.
     */
    override fun invoke(viewModelFactory: BudgetBillingOnboardViewModel.Factory): BudgetBillingOnboardViewModel =
        viewModelFactory.create(navigator, callbacks, accountDetail, actions)
}
