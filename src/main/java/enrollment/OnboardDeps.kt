package enrollment

import account.usecase.GetSelectedAccountUseCase
import app.repository.BillingRepositoryImpl
import usecase.EnrollBudgetBillingUseCase

/** The enroll use case the Budget Billing onboarding view model gets from ViewModelComponent. */
class OnboardDeps(repository: BillingRepositoryImpl, val accountSelect: GetSelectedAccountUseCase) :
    EnrollBudgetBillingUseCase(repository)
