/*
 * Suspend callable that unenrolls one account from budget billing, passing the given body map to
 * the delete call.
 */
package app.repository

class UnenrollBudgetBillingLambda(private val repository: BillingRepositoryImpl, private val accountId : String, private val body : Map<String, String>) : suspend () -> Unit {
    override suspend operator fun invoke() {
        return repository.networkManager.draratixApi().deleteBudgetBilling(accountId, body)
    }
}
