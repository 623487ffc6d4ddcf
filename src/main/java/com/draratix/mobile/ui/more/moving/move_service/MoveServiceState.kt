/*
 * Holds the observable date-selection and loading state for the move flow and copies each picked
 * date into the activity-scoped MoveServiceViewModel. Every var below is delegated to
 * ObservableProxyCreator.createProperty, which takes an optional on-set callback, an initial value
 * and a one-element id array. An observer registered at construction responds to field 210 by
 * fetching workdays for the selected account, and isLoadingDates keeps a second fetch from
 * starting while one is in progress. updateWorkdays trims a workday array before storing it on the
 * view model as calendars.
 */
package com.draratix.mobile.ui.more.moving.move_service

import app.account.ObservableViewModel
import app.binding.IntCallbackListenerAdapter
import app.observable.ObservableProxyCreator
import app.registration.RegistrationResultHandler
import app.service.AccountApi
import app.service.MoveServiceApi
import app.service.StringResolver as StringProvider
import app.service.ResponseCallback
import com.draratix.mobile.DraratixMobileApplication
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

class MoveServiceState(val activityViewModal: MoveServiceViewModel) : ObservableViewModel() {
    val moveServiceApi: MoveServiceApi
    val accountApi: AccountApi
    val stringResolver: StringProvider
    val serviceViewModel: MoveServiceViewModel get() = activityViewModal
    val moveServiceViewModel: MoveServiceViewModel get() = activityViewModal
    val repository: MoveServiceApi get() = moveServiceApi
    /**
     * stopDate() and selectedDate() both return selectedStopDate, while startDate() and
     * getStartDate() return selectedStartDate.
     */
    fun startDate(): LocalDate? = selectedStartDate
    fun stopDate(): LocalDate? = selectedStopDate
    fun selectedDate(): LocalDate? = selectedStopDate
    fun getStartDate(): LocalDate? = selectedStartDate

    init {
        // This runs before the observer further down is registered, so moveServiceApi is already
        // assigned when that observer calls fetchWorkdays.
        moveServiceApi = DraratixMobileApplication.serviceFactory.moveServiceApi
        accountApi = DraratixMobileApplication.serviceFactory.accountApi
        stringResolver = DraratixMobileApplication.serviceFactory.stringResolver
    }

    var isLoading: Boolean by ObservableProxyCreator.createProperty(this, null, false, INT_ARRAY_480)

    /**
     * Starts from the view model's startDate and writes every new value back to
     * activityViewModal.startDate.
     */
    var selectedStopDate: LocalDate? by ObservableProxyCreator.createProperty(this, { date: LocalDate? ->
        activityViewModal.startDate = date
    }, activityViewModal.startDate, INT_ARRAY_760)

    var agreeEbillEnrolled: Boolean by ObservableProxyCreator.createProperty(this, { _: Boolean ->
    }, false, INT_ARRAY_47)

    /**
     * Starts from activityViewModal.endDate, and each assignment is copied back into endDate.
     */
    var selectedStartDate: LocalDate? by ObservableProxyCreator.createProperty(this, { date: LocalDate? ->
        activityViewModal.endDate = date
    }, activityViewModal.endDate, INT_ARRAY_758)

    var workdays: Array<Calendar>? by ObservableProxyCreator.createProperty(this, null, null, INT_ARRAY_1018)

    var isLoadingDates: Boolean by ObservableProxyCreator.createProperty(this, null, false, INT_ARRAY_490)

    var apiError: Boolean by ObservableProxyCreator.createProperty(this, null, false, INT_ARRAY_78)

    init {
        // Registered after all delegated properties exist, so isLoadingDates is already
        // initialized when the callback reads it.
        addObserver(IntCallbackListenerAdapter { fieldId: Int ->
            when (fieldId) {
                210 -> {
                    // Repeated 210 notifications do not start overlapping fetches while one is
                    // already marked in progress.
                    if (!isLoadingDates) {
                        isLoadingDates = true
                        val selectedAccount = activityViewModal.findSelectedAccount()
                        // With no selected account, the request is still sent, with an empty id
                        // instead of a null.
                        val accountId = selectedAccount?.accountId ?: ""
                        moveServiceApi.fetchWorkdays(accountId, RegistrationResultHandler(this@MoveServiceState) as ResponseCallback<List<LocalDate>>)
                    }
                }
            }
        })
    }

    /**
     * Returns true only when the current time falls strictly between today's local midnight and
     * 18:00 in the default time zone; for example, 17:59 gives true, while exactly midnight,
     * exactly 18:00:00.000 and anything later give false.
     */
    fun isWithinBusinessHours(): Boolean {
        val currentTime = Date(System.currentTimeMillis())
        val calendar = Calendar.getInstance()
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        // Clearing milliseconds here also affects the 18:00 boundary, because the same Calendar is
        // reused for it below.
        calendar.set(Calendar.MILLISECOND, 0)
        val startOfBusinessHours = calendar.getTime()
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 18, 0, 0)
        val endOfBusinessHours = calendar.getTime()
        return currentTime.after(startOfBusinessHours) && currentTime.before(endOfBusinessHours)
    }

    fun currentStartDate(): LocalDate? {
        return selectedStartDate
    }

    fun currentStopDate(): LocalDate? {
        return selectedStopDate
    }

    // Drops the first [slots] workdays; out-of-range counts keep the full list
    fun updateWorkdays(workdays: Array<Calendar>?, slots: Int) {
        // A null array leaves activityViewModal.calendars untouched.
        if (workdays != null) {
            if (slots <= 0 || slots > workdays.size) {
                activityViewModal.calendars = workdays
            } else {
                val workdaysList = workdays.toMutableList()
                // Removing index 0 slots times keeps the remaining order; for 5 workdays and slots
                // 2 the last 3 remain, and slots equal to the size gives an empty array.
                for (i in 0..<slots) {
                    workdaysList.removeAt(0)
                }
                activityViewModal.calendars = workdaysList.toTypedArray<Calendar>()
            }
        }
    }

    companion object {
        private val INT_ARRAY_47: IntArray = kotlin.intArrayOf(47)
        private val INT_ARRAY_78: IntArray = kotlin.intArrayOf(78)
        private val INT_ARRAY_480: IntArray = kotlin.intArrayOf(480)
        private val INT_ARRAY_490: IntArray = kotlin.intArrayOf(490)
        private val INT_ARRAY_758: IntArray = kotlin.intArrayOf(758)
        private val INT_ARRAY_760: IntArray = kotlin.intArrayOf(760)
        private val INT_ARRAY_1018: IntArray = kotlin.intArrayOf(1018)
    }
}
