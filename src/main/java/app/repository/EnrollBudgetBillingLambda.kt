/*
 * Suspend callable that enrolls one account in budget billing through the billing repository's
 * API.
 */
package app.repository

class EnrollBudgetBillingLambda(private val repository: BillingRepositoryImpl, private val accountId : String) : suspend () ->Unit {
    override suspend operator fun invoke() {
        return repository.networkManager.draratixApi().updateBudgetBilling(accountId)
    }
}
