package app.data

import app.repository.BillingRepositoryImpl
import app.repository.UnenrollBudgetBillingLambda
import com.draratix.mobile.DraratixMobileApplication
import kotlinx.coroutines.CancellationException
import network.ApiResult
import request.BudgetBillingRequest

/** Runs Budget Billing commands for the current account. */
open class BudgetRepository(private val repository: BillingRepositoryImpl) {
    suspend fun execute(command: BudgetBillingRequest, useCache: Boolean): ApiResult<Unit> = try {
        val accountId = DraratixMobileApplication.Services.serviceFactory.moveServiceApi.getCurrentAccount()?.accountNumber ?: ""
        when (command) {
            is BudgetBillingRequest.Unenroll ->
                UnenrollBudgetBillingLambda(repository, accountId, mapOf("reason" to command.reason.toString(), "comment" to ""))()
        }
        ApiResult.Response.Success(Unit)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        ApiResult.Failure(e)
    }
}
