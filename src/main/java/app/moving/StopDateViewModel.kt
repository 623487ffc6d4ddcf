/*
 * Drives the stop-date step of a move by loading the workdays a stop date can fall on and sending
 * a verifyIsumAddress request, each tracked by its own loading flag. Both requests start in init
 * when the move uses local data, and again whenever the observer sees key 210. The chosen date is
 * pushed into the shared MoveServiceViewModel, and a change of current account clears it.
 * isInactiveOrClosed gates every request and can raise errorScreenClose as a side effect.
 */
package app.moving

import app.account.AccountViewModel
import analytics.Analytics
import app.binding.AccountMoveEvent
import app.binding.IntCallbackListenerAdapter
import app.binding.LocalMoveEvent
import app.move.ui.DispatchingCallback
import app.move.ui.MoveVerifyCallback
import app.service.ResponseCallback
import com.draratix.mobile.service.entity.ISUMVerificationEntity
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

class StopDateViewModel(private val activityViewModal: MoveServiceViewModel) : AccountViewModel() {
    /**
     * Setting a date also writes it to activityViewModal.startDate, so the shared model holds the
     * stop date under that name.
     */
    var selectedStopDate: LocalDate? by binding({ activityViewModal.startDate = it }, null, 760)

    var useDifferentAddressIndex: Int by binding({ activityViewModal.useDifferentAddress = useDifferentAddressIndex == 1 }, 0, 984)

    var workdays: Array<Calendar>? by binding(null, null, 1018)
    var isLoadingDates: Boolean by binding(null, false, 490)
    var isLoadingEligibility: Boolean by binding(null, false, 491)
    var apiError: Boolean by binding(null, false, 78)
    var errorScreenClose: Boolean by binding(null, false, 314)
    val viewModel: MoveServiceViewModel get() = activityViewModal
    val selectedStopDate2: LocalDate? get() = selectedStopDate

    /** The account the chosen stop date belongs to; another account clears the date. */
    var accountNumber = ""
    /**
     * accountNumber is never null, so a null name always counts as a change, and with no current
     * account every key 212 clears the date again.
     */
    fun isAccountChanged(name: String?): Boolean = name != accountNumber
    fun hasApiError(): Boolean = apiError
    fun isEligibilityPending(): Boolean = isLoadingEligibility
    fun isLoadingDates3(): Boolean = isLoadingDates
    fun getWorkdays3(): Array<Calendar>? = workdays
    fun dropWorkdays(calendars: Array<Calendar>?, days: Int) = removeFirstWorkdays(calendars, days)

    // Drops the first [days] entries; out-of-range counts keep the whole array
    fun removeFirstWorkdays(calendars: Array<Calendar>?, days: Int) {
        // A null array leaves activityViewModal.calendars as it was, and any result is stored
        // there rather than returned.
        if (calendars != null) {
            if (days <= 0 || days > calendars.size) {
                activityViewModal.calendars = calendars
            } else {
                val dateList = calendars.toMutableList()
                // For example, five entries with days = 2 leave entries three to five, and days
                // equal to the size leaves an empty array.
                repeat(days) { dateList.removeAt(0) }
                activityViewModal.calendars = dateList.toTypedArray()
            }
        }
    }

    // True between midnight and 18:00 of the current day
    fun isWithinHours(): Boolean {
        val servicedate = Date(System.currentTimeMillis())
        val today = Calendar.getInstance()
        val startdate = Calendar.getInstance()
        startdate.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        val sdate = startdate.time
        val enddate = Calendar.getInstance()
        enddate.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 18, 0, 0)
        // Both comparisons are strict, so exactly 18:00:00.000 counts as outside: 17:59 gives true
        // and 18:30 gives false. Calendar.getInstance works in the device's default time zone.
        enddate.set(Calendar.MILLISECOND, 0)
        val edate = enddate.time

        return servicedate.after(sdate) && servicedate.before(edate)
    }

    fun submitRequest(){
        // The flag is raised before the call so that the guards in init and the observer skip a
        // second request while this one is out.
        isLoadingEligibility = true
        // Each value falls back to an empty string, so the request is sent even when move details
        // or a selected account are missing.
        val serviceName = activityViewModal.getMoveDetails()?.account?.name ?: accountService.getCurrentAccount()?.name ?: ""
        val streetAddress = activityViewModal.getAccountNumber() ?: ""
        val accountInfo = activityViewModal.findSelectedAccount()
        val accountNo = accountInfo?.accountId ?: ""
        val lastName = accountInfo?.details?.owner?.last ?: ""
        val middleName = accountInfo?.details?.owner?.middle ?: ""
        val firstName = accountInfo?.details?.owner?.first ?: ""

        accountService.verifyIsumAddress(serviceName,
            streetAddress,
            accountNo,
            lastName,
            middleName,
            firstName,
            DispatchingCallback(4, this) as ResponseCallback<ISUMVerificationEntity>)
    }

    init {
        if (activityViewModal.useLocalData) {
            // The && short-circuits, so while dates are already loading isInactiveOrClosed is not
            // called and cannot raise the error screen from here.
            if (!isLoadingDates && !isInactiveOrClosed()) {
                isLoadingDates = true
                accountService.fetchWorkdays(
                    activityViewModal.localDetails?.accountNumber ?: "",
                    MoveVerifyCallback(this) as ResponseCallback<List<LocalDate>>
                )
            }

            if (!isLoadingEligibility && !isInactiveOrClosed()) {
                submitRequest()
            }
        } else {
            // Without local data nothing is fetched, and setLoading(false) is called instead.
            setLoading(false)
        }

        // Keys other than 210, 212, 482 and 483 are ignored.
        addObserver(IntCallbackListenerAdapter { key ->
            when (key) {
                210 -> {
                    refresh(false, false)
                    if (!isLoadingDates && !isInactiveOrClosed()) {
                        isLoadingDates = true
                        // Unlike init, this path takes the id from the selected account rather
                        // than from localDetails, and it runs whatever useLocalData is.
                        val accountInfo = activityViewModal.findSelectedAccount()
                        val id = accountInfo?.accountId ?: ""
                        accountService.fetchWorkdays(id, MoveVerifyCallback(this) as ResponseCallback<List<LocalDate>>)
                    }
                    if (!isLoadingEligibility && !isInactiveOrClosed()) {
                        submitRequest()
                    }
                }
                212 -> {
                    val newAccountNumber = accountService.getCurrentAccount()?.name
                    if (isAccountChanged(newAccountNumber)) {
                        accountNumber = accountService.getCurrentAccount()?.name ?: ""
                        selectedStopDate = null
                        useDifferentAddressIndex = 0
                    }
                    // The finaled event is tracked as a local move or an account move, depending
                    // on useLocalData.
                    if (isInactiveOrClosed()) {
                        if (activityViewModal.useLocalData) {
                            Analytics.track(
                                LocalMoveEvent,
                                LocalMoveEvent.Status.finaled
                            )
                        } else {
                            Analytics.track(
                                AccountMoveEvent,
                                AccountMoveEvent.Status.finaled
                            )
                        }
                    }
                }
                // Both keys restore selectedId to the id from findSelectedAccount, or to null when
                // none is found.
                482, 483 -> {
                    // reset back to selected account
                    val retrievedAccount = activityViewModal.findSelectedAccount()
                    activityViewModal.selectedId = retrievedAccount?.accountId
                }
                else -> {}
            }
        })
    }

    // Shows the error screen when the account is flagged or its status is Inactive or Closed
    fun isInactiveOrClosed(): Boolean {
        val activeStatus = activityViewModal.getMoveDetails()
        // Precedence reads as (details present && finaled) || Inactive || Closed. The status
        // checks ignore case, so "closed" matches, and a null status matches neither.
        val isInactiveClose =
            activeStatus != null && activeStatus.finaled || activityViewModal.getMoveDetails()?.status.equals(
                "Inactive",
                true
            ) || activityViewModal.getMoveDetails()?.status.equals("Closed", true)

        // The flag is only ever raised here and never lowered, so once set it stays true through
        // later checks.
        if (isInactiveClose) {
            errorScreenClose = true
            notifyFieldChanged(314)
        }
        return isInactiveClose
    }
}
