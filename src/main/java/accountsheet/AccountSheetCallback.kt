package accountsheet

import app.billing3.Account2
import app.billing3.Schedule
import app.galberel.ScheduleEditViewModel
import app.service.ResponseCallback
import app.service.ApiResponse

/**
 * Merged result callback: kind 0 fills the account sheet with the loaded accounts, kind 1 hands a
 * loaded thermostat schedule to the schedule editor.
 */
class AccountSheetCallback<T>(private val kind: Int, private val target: Any) : ResponseCallback<T> {
    override fun onResult(result: ApiResponse) {
        when (kind) {
            0 -> {
                val model = target as AccountSheetViewModel
                if (!result.isSuccessful()) return
                val accounts = (result.data as? List<*>)?.filterIsInstance<Account2>() ?: return
                model.customerAccounts = accounts.mapTo(ArrayList()) { AccountSheetItem(it, it.hasMultipleHolders()) }
            }
            else -> {
                val model = target as ScheduleEditViewModel
                val schedule = result.data as? Schedule
                if (result.isSuccessful() && schedule != null) {
                    model.thermostat = schedule
                    // Modes 1 to 4 edit the wake, leave, return and sleep periods: endTime is the edited period,
                    // startTime and overrideTime the periods before and after it (the time picker's limits).
                    val periods = listOf(schedule.morning, schedule.afternoon, schedule.evening, schedule.overnight)
                    val index = (model.scheduleMode - 1).takeIf { it in 0..3 } ?: 0
                    model.startTime = periods.getOrNull(index - 1)
                    model.endTime = periods[index]
                    model.overrideTime = periods.getOrNull(index + 1)
                }
                model.allDay = false
                model.notifyAllChanged()
            }
        }
    }
}
