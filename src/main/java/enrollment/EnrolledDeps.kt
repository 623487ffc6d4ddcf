package enrollment

import account.usecase.GetSelectedAccountUseCase
import app.data.BudgetRepository
import app.repository.BillingRepositoryImpl

/** The repository the enrolled Budget Billing view model gets from ViewModelComponent. */
class EnrolledDeps(repository: BillingRepositoryImpl, val accountSelect: GetSelectedAccountUseCase) :
    BudgetRepository(repository)
