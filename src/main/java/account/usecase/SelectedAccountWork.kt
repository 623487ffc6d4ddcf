/*
 * Loads the requested sections of the current account in three parallel jobs and writes each
 * result onto the account object itself. A shared mutex on GetSelectedAccountUseCase serializes
 * callers, so each call does its isLoaded checks only after an earlier call's writes are done. All
 * three jobs are awaited before the lock is released.
 */
package account.usecase

import app.config.service.Brand
import app.config.service.ProviderConfig
import app.util.CoroutineHelper
import app.util.containsAny
import com.draratix.mobile.domain.network.ServiceError
import java.util.EnumSet
import app.settings.AccountDetails
import app.settings.AccountSection
import usecase.SuspendUseCase.Companion.toSuspendState
import usecase.SuspendUseCase
import usecase.collectResult

suspend fun GetSelectedAccountUseCase.invokeSelectedAccount(list: EnumSet<AccountSection>) : SuspendUseCase.SuspendState<AccountDetails> {
    val currentAccount = userManager.getCurrentAccount()
    // Without a selected account, nothing is locked or fetched, and the caller gets this error
    // state.
    if (currentAccount == null) return SuspendUseCase.SuspendState.ErrorState(ServiceError("TC-NO-ACCOUNT"))
    GetSelectedAccountUseCase.mutex.lock(null)
    try {
        CoroutineHelper.runOn(defaultDispatcher) {
            val accountDetails = CoroutineHelper.async(this) {
                // The nested checks skip the details fetch when every requested section among
                // Summary, Billing, Budget and Alerts is already loaded. For example, list
                // {Summary, Payments} with Summary loaded skips this fetch, so only the payments
                // job does work.
                if (!list.contains(AccountSection.Summary) || currentAccount.isLoaded(AccountSection.Summary)) {
                    if (!list.contains(AccountSection.Billing) || currentAccount.isLoaded(AccountSection.Billing)) {
                        if (!list.contains(AccountSection.Budget) || currentAccount.isLoaded(AccountSection.Budget)) {
                            if (!list.contains(AccountSection.Alerts) || currentAccount.isLoaded(AccountSection.Alerts)) {
                                // Premise details only count for some brands
                                if (!arrayOf(Brand.COMED, Brand.PECO).contains(ProviderConfig.brand)) return@async
                                // For the two brands above, a Premise section that is requested
                                // but not loaded still forces the fetch, even when the other four
                                // sections are loaded.
                                if (!list.contains(AccountSection.Premise) || currentAccount.isLoaded(
                                        AccountSection.Premise
                                    )
                                ) return@async
                            }
                        }
                    }
                }
                accountSelectionStore.fetchAccountDetails(
                    GetAccountDetailsUseCase.Params(
                        accountNumber = currentAccount.accountNumber,
                        parts = list
                    )
                ).collectResult {
                    // Because of the null-safe reads, an absent result sets these four fields to
                    // null instead of keeping their old values.
                    currentAccount.details = it?.details
                    currentAccount.billingDetails = it?.billingDetails
                    currentAccount.budgetDetails = it?.budgetDetails
                    currentAccount.alertDetails = it?.alertDetails
                    SuspendUseCase.SuspendState.SuccessState(it)
                }
            }

            val payments = CoroutineHelper.async(this) {
                if (list.containsAny(AccountSection.Payments)) {
                    // The payments and outage jobs each fetch only when their section is both
                    // requested and not yet loaded. Otherwise they finish at once.
                    if (!currentAccount.isLoaded(AccountSection.Payments)) {
                        val pay = getAccountUseCase.getPayments(currentAccount.accountNumber)
                        val paymentState = pay.toSuspendState()
                        paymentState.collectResult {
                            currentAccount.payments = it
                            SuspendUseCase.SuspendState.SuccessState(it)
                        }
                    }
                }
            }


            val outagePersonalDetails = CoroutineHelper.async(this) {
                if (list.containsAny(AccountSection.Outage)) {
                    if (!currentAccount.isLoaded(AccountSection.Outage)) {
                        val pay = accountRepository.fetchMeterList(currentAccount.accountNumber, false)
                        val outages = pay.toSuspendState()
                        outages.collectResult {
                            currentAccount.outageDetails = it
                            SuspendUseCase.SuspendState.SuccessState(it)
                        }
                    }
                }
            }

            // Awaiting all three jobs inside runOn keeps the mutex held until every write to the
            // account has finished.
            accountDetails.await()
            payments.await()
            outagePersonalDetails.await()
        }
    }finally {
        GetSelectedAccountUseCase.mutex.unlock(null)
    }
    // The states built in the collectResult blocks are not returned. The caller gets the same
    // account object, now updated in place.
    return SuspendUseCase.SuspendState.SuccessState(currentAccount)
}
