/*
 * Drives the main stop-service screen. When notified with 210, it refreshes the account and, for
 * an active account, starts the workdays fetch and the address verification, using loading flags
 * so each starts only once while pending. Notification 212 clears the stop date and the address
 * choice when the account name changes, and logs inactive or pending-disconnect accounts. Chosen
 * values are pushed into the shared StopServiceState through field callbacks. A static check
 * reports whether the current time falls inside today's service window.
 */
package app.stopservice

import app.account.AccountViewModel
import analytics.Analytics
import app.billing.flow.AccountResponseHandler
import app.billing.flow.ChainedResponseHandler
import app.billing3.Account2
import app.billing3.Holder
import app.binding.AnalyticsConstants
import app.binding.IntCallbackListenerAdapter
import app.observable.field
import app.service.ResponseCallback
import app.service.StringResolver
import app.service.MoveServiceApi
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.entity.ISUMVerificationEntity
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

class StopServiceViewModel(
    val activityViewModel: StopServiceState
): AccountViewModel() {
    val verificationService: StringResolver = DraratixMobileApplication.serviceFactory.stringResolver

    var selectedStopDate : LocalDate? by field({
        activityViewModel.selectedStopDate = it
    }, null, 760)

    /**
     * Index 1 means a different address and any other index means the same address. The result is
     * copied into the shared state.
     */
    var useDifferentAddressIndex: Int by field({
        activityViewModel.useDifferentAddress = useDifferentAddressIndex == 1
    }, 0, 984)

    /**
     * This observable field is not written by updateWorkdays, which stores its result only in the
     * shared state.
     */
    var workdays : Array<Calendar?>? by field(null, null, 1018)

    var isLoadingDates : Boolean by field(null, false, 490)
    var isLoadingEligibility: Boolean by field(null, false, 491)
    var isLoadingAccount: Boolean by field(null, false, 483)
    var isError : Boolean by field(null, false, 306)
    var apiFailureError : Boolean by field(null, false, 79)
    var errorScreenClose : Boolean by field(null, false, 314)

    /** The account the chosen stop date belongs to; another account clears the date. */
    var accountName = ""
    val isApiFailureError: Boolean get() = apiFailureError
    /**
     * Exposes the same service instance under a second name.
     */
    @JvmField val moveService: MoveServiceApi = accountService
    fun showDates(dates: Array<Calendar?>?, skip: Int) = updateWorkdays(dates, skip)
    /**
     * This is true for a null name whenever accountName is set. Because 212 then stores "", the
     * next null name clears the date again.
     */
    fun shouldResetStopDate(name: String?): Boolean = name != accountName
    fun getSelectedDate(): LocalDate? = selectedStopDate
    fun isAccountVerified(): Boolean = activityViewModel.verificationLoaded

    /**
     * Missing owner name parts are sent as empty strings. The caller's callback is wrapped in a
     * ChainedResponseHandler together with this view model.
     */
    fun verifyAccount(
        identifier: String,
        callback: ResponseCallback<ISUMVerificationEntity>
    ) {
        // Raised before the request, so the 210 branch will not start a second verification while
        // this one is pending.
        setLoadingEligibility(true)
        val selectedAccount = getSelectedAccount()?.details
        val sessionId = DraratixMobileApplication.Services.sessionManager.sessionId
        val accountName = accountService.getAccount()?.name.orEmpty()
        val lastName = selectedAccount?.owner?.last.orEmpty()
        val middleName = selectedAccount?.owner?.middle.orEmpty()
        val firstName = selectedAccount?.owner?.first.orEmpty()
        accountService.verifyIsumAddress(sessionId, accountName, identifier, lastName, middleName, firstName, ChainedResponseHandler(
            callback,
            1,
            this
        ) as ResponseCallback<ISUMVerificationEntity>)
    }


    fun getSelectedAccount(): Holder? {
        return accountService.getAccount()?.utility?.holders?.getOrNull(if(accountService.getAccount() != null) Account2.currentIndex else 0)
    }

    /**
     * This is true when the account is finaled or its status is "Inactive" or "Closed" in any
     * letter case. A null status matches neither.
     */
    fun isAccountInactive(): Boolean {
        return accountService.getAccount()?.utility?.finaled == true || this.accountService.getAccount()?.utility?.status.equals("Inactive", true) || accountService.getAccount()?.utility?.status.equals("Closed", true)
    }

    fun hasPendingDisconnect(): Boolean {
        return accountService.getAccount()?.utility?.balance?.isDisconnectNotice == true
    }

    @JvmName("updateLoadingEligibility")
    fun setLoadingEligibility(boolean: Boolean) {
        isLoadingEligibility = boolean
    }

    /**
     * A skip of zero or less, or a skip larger than the list, keeps every date. Otherwise the
     * first skip dates are dropped. For example, 10 dates with skip 3 leave 7, and skip 10 leaves
     * an empty array. A null period leaves the shared workdays unchanged.
     */
    fun updateWorkdays(eligiblePeriod : Array<Calendar?>?, durationWorkdays : Int) {
        eligiblePeriod?.run {
            activityViewModel.workdays =
                if(durationWorkdays <= 0 || durationWorkdays > eligiblePeriod.size) {
                    eligiblePeriod
                } else {
                    eligiblePeriod.toMutableList().apply { repeat(durationWorkdays) { removeAt(0) } }.toTypedArray() //drop the first durationWorkdays days
                }
        }
    }

    /**
     * refresh runs before the observer is registered.
     */
    init {
        refresh(false, false)
        addObserver(IntCallbackListenerAdapter(
            callback = {
                when(it) {
                    210 -> {
                        AccountViewModel.refreshAccount(this)

                        // isLoadingDates is set before the fetch starts, so repeated 210
                        // notifications do not issue duplicate workday requests for an active
                        // account.
                        if(!isLoadingDates && !isAccountInactive()) {
                            isLoadingDates = true
                            val selectedAccount = getSelectedAccount()?.accountId ?: ""
                            accountService.fetchWorkdays(
                                selectedAccount,
                                AccountResponseHandler(5, this) as ResponseCallback<List<LocalDate>>
                            )
                        }
                        // Verification also waits while an account reload is in progress, using
                        // the account's id as the identifier.
                        if(!isLoadingEligibility && !isAccountInactive()) {
                            if(!isLoadingAccount) {
                                verifyAccount(
                                    identifier = getSelectedAccount()?.accountId ?: "",
                                    callback = SumVerificationListener(this) as ResponseCallback<ISUMVerificationEntity>
                                )
                            }
                        }


                    }
                    212 -> {
                        // Example: accountName starts as "". The first 212 with name "A" stores
                        // "A", clears the date and resets the address index to 0. A later 212 with
                        // "A" changes nothing.
                        if(shouldResetStopDate(accountService.getAccount()?.name)) {
                            accountName = accountService.getAccount()?.name ?: ""
                            selectedStopDate = null
                            useDifferentAddressIndex = 0 //reset address
                        }
                        // Only one event is logged. An inactive account takes precedence over a
                        // pending disconnect.
                        if (isAccountInactive()) {
                            Analytics.track(
                                AnalyticsConstants.category,
                                AnalyticsConstants.ActionEvent.finaled
                            )
                        } else if (hasPendingDisconnect()) {
                            Analytics.track(
                                AnalyticsConstants.category,
                                AnalyticsConstants.ActionEvent.pending_disconnect
                            )
                        }

                    }

                // Copies the current account name into the shared state's accountNumber.
                482,483 -> {
                    getSelectedAccount()
                    activityViewModel.accountNumber = accountService.getAccount()?.name
                }


                }
            }
        ))
    }

    companion object {
        @JvmStatic
        fun isWithinServiceHours(): Boolean {
            val currentDateTime: Date = Date(System.currentTimeMillis())
            val calendar: Calendar = Calendar.getInstance()
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val startDate: Date = calendar.time
            // Milliseconds were already zeroed above and stay zero here, so the end is exactly
            // 18:00:00.000.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 18, 0, 0)
            val endDate: Date = calendar.time
            return currentDateTime.after(startDate) && currentDateTime.before(endDate)
        }
    }
}
