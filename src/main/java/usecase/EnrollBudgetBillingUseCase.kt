package usecase

import app.repository.BillingRepositoryImpl
import app.repository.EnrollBudgetBillingLambda
import com.draratix.mobile.DraratixMobileApplication
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

/** Enrolls the current account in Budget Billing; any failure of the request gives the error state. */
open class EnrollBudgetBillingUseCase @Inject constructor(
    private val repository: BillingRepositoryImpl,
) : SuspendUseCase<SuspendUseCase.DefaultParams, Unit>() {

    public override suspend fun run(params: DefaultParams, useCache: Boolean): SuspendState<Unit> = try {
        val accountId = DraratixMobileApplication.Services.serviceFactory.moveServiceApi.getCurrentAccount()?.accountNumber ?: ""
        EnrollBudgetBillingLambda(repository, accountId)()
        SuspendState.SuccessState(Unit)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        SuspendState.ErrorState()
    }
}
