/*
 * Drives the start-date step of the move-service flow, sharing its values with the
 * MoveServiceViewModel passed in. Construction either clears the account state or starts a workday
 * request, and then an observer reacts to field ids 210, 212, 482 and 483 by refetching dates,
 * resetting the choice or copying the selected account id. Setters pass the date and ownership
 * type on to the shared model, and drop publishes the workday list there.
 */
package app.moving

import app.account.AccountViewModel
import app.binding.IntCallbackListenerAdapter
import app.move.ui.AccountLookupCallback
import app.move.ui.ScreenCallback
import app.render.MiscUtils
import app.service.ResponseCallback
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

class StartDateViewModel(
    val activityViewModel: MoveServiceViewModel,
) : AccountViewModel() {

    /**
     * Starts from activityViewModel.endDate and writes every new value back to that same endDate
     * field.
     */
    var selectedStartDate: LocalDate? by MiscUtils.createDescriptor(
        this,
        { date: LocalDate? -> activityViewModel.endDate = date },
        activityViewModel.endDate,
        intArrayOf(758)
    )

    var workdays by MiscUtils.createDescriptor(this, null, null as Array<Calendar>?, intArrayOf(1018))
    var isLoadingDates by MiscUtils.createDescriptor(this, null, false, intArrayOf(490))

    /**
     * Same index mapping as PremiseTypeViewModel, but the result goes to
     * activityViewModel.ownershipType.
     */
    var usePremiseTypeIndex: Int by MiscUtils.createDescriptor(
        this,
        { _: Int ->
            activityViewModel.ownershipType = if (usePremiseTypeIndex == 1) {
                "RENTING"
            } else {
                "BUYING OR OWNS"
            }
        },
        0,
        intArrayOf(986)
    )

    var apiError by MiscUtils.createDescriptor(this, null, false, intArrayOf(78))
    val apiErrorState: Boolean get() = apiError
    val selectedStartDate2: LocalDate? get() = selectedStartDate
    var selectedOptionIndex: Int get() = usePremiseTypeIndex; set(v) { usePremiseTypeIndex = v }

    /** The account the chosen date belongs to; another account clears the date. */
    var selectedAccountName = ""
    /**
     * True when the names differ; a null name against the default "" returns true.
     */
    fun matchesSelectedAccount(name: String?): Boolean = name != selectedAccountName
    fun getWorkdays2(): Array<Calendar>? = workdays
    fun dropWorkdays(dates: Array<Calendar>?, num: Int) = drop(dates, num)

    companion object {
        @JvmStatic
        fun isWithinBusinessHours(date: Date): Boolean {
            val cal = Calendar.getInstance()
            // Today at 00:00:00.000; the milliseconds are cleared so both bounds fall on the second.
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
            cal.set(Calendar.MILLISECOND, 0)
            val startOfDay = cal.time
            // MILLISECOND stays 0 from the earlier set, so the upper bound is exactly
            // 18:00:00.000.
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 18, 0, 0)
            val endOfDay = cal.time
            return date.after(startOfDay) && date.before(endOfDay)
        }
    }

    init {
        // Remote data only clears the state; local data fetches workdays by premise number, with
        // an empty key when no local details exist.
        if (!activityViewModel.useLocalData) {
            AccountViewModel.clearState(this)
        } else if (!isLoadingDates) {
            isLoadingDates = true
            val address = activityViewModel.localDetails?.premiseNumber ?: ""
            accountService.fetchWorkdays(
                address,
                ScreenCallback(2, this) as ResponseCallback<List<LocalDate>>
            )
        }

        addObserver(IntCallbackListenerAdapter { event ->
            when (event) {
                // Field 210 clears the state and, unless a request is already running, refetches
                // workdays for the selected account id.
                210 -> {
                    AccountViewModel.clearState(this)
                    if (!isLoadingDates) {
                        isLoadingDates = true
                        val accountId = activityViewModel.findSelectedAccount()?.accountId ?: ""
                        accountService.fetchWorkdays(
                            accountId,
                            AccountLookupCallback(1, this) as ResponseCallback<List<LocalDate>>
                        )
                    }
                }

                // On field 212, an account name that differs from the stored one replaces it and
                // resets the date and option index.
                212 -> {
                    if (matchesSelectedAccount(accountService.getCurrentAccount()?.name)) {
                        selectedAccountName = accountService.getCurrentAccount()?.name ?: ""
                        selectedStartDate = null
                        usePremiseTypeIndex = 0
                    }
                }

                482, 483 -> {
                    activityViewModel.selectedId = activityViewModel.findSelectedAccount()?.accountId
                }
            }
        })
    }

    // Publishes the dates without the first [num] entries; out-of-range counts keep all dates.
    fun drop(dates: Array<Calendar>?, num: Int) {
        // Null dates publish nothing; for example, 5 dates with num 2 publish the last 3, while
        // num 0, a negative num or num 6 publishes all 5.
        dates?.let {
            if (num > 0 && num <= it.size) {
                val modifiableList = ArrayList(it.toList())
                repeat(num) {
                    modifiableList.removeAt(0)
                }
                activityViewModel.calendars = modifiableList.toTypedArray()
            } else {
                activityViewModel.calendars = it
            }
        }
    }

    fun hasApiError(): Boolean {
        // True only when move details exist and apiError is set.
        return activityViewModel.getMoveDetails() != null && apiError
    }
}
