/*
 * Holds the four arguments an EnrolledViewModel needs and, when given an EnrolledViewModelFactory,
 * passes them to its create method, so creation through a factory fits into one function value.
 */
package budget.enrolled

import app.billing.nav.NavigateToAlertsAction
import app.billing.nav.NavigateToProfileAction
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo

internal class AccountDetailsFactoryLambda(
    private val accountDetail: AccountDetails,
    private val billingInfo: BudgetBillingInfo?,
    private val accountAddress: NavigateToAlertsAction,
    private val budgetSettings: NavigateToProfileAction,
) : (EnrolledViewModel.EnrolledViewModelFactory) -> EnrolledViewModel {
    /**
     * Each call invokes create again; whether that returns a new view model depends on the
     * factory.
     */
    override fun invoke(factory: EnrolledViewModel.EnrolledViewModelFactory): EnrolledViewModel =
        factory.create(accountDetail, billingInfo, accountAddress, budgetSettings)
}
