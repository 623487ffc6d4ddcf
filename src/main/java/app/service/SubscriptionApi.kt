package app.service

import app.bill.report.RefreshCallback
import app.billing3.DateRange
import app.billing3.Schedule
import app.billing3.ThermostatSettings
import app.galberel.OverrideSaveListener
import app.galberel.EditScheduleListener
import app.galberel.CancelOverrideListener
import app.galberel.ToastListener
import app.galberel.ThermostatUpdateListener
import java.util.Date

/**
 * Subscription API.
 */
interface SubscriptionApi {
     /**
      * Thermostat schedule and override operations. Results come back through listeners.
      */
     fun cancelOverride(accountNumber: String, premiseId: String, destAuth: String, listener: CancelOverrideListener)
	 fun saveSchedule(headerProps: String, config: String, deviceId: String, scheduleEntries: Schedule, listener: EditScheduleListener)
	 /**
	  * delayMillis is typed as a Date, not a number.
	  */
	 fun saveOverride(url: String, headers: String, targetTime: String, delayMillis: Date, listener: OverrideSaveListener)
	 /**
	  * isOffline and setOfflineMode read and write the offline flag synchronously.
	  */
	 fun isOffline(): Boolean
     fun setOfflineMode(offline: Boolean)
     fun applyThermostatSettings(accountNumber: String, premiseId: String, deviceId: String, settings: ThermostatSettings, callback: ToastListener)
	 fun updateThermostat(executionContext: String, apiKey: String, mapData: String, value: ThermostatUpdateListener)
	 /**
	  * The listener is nullable, so a refresh may go unobserved.
	  */
	 fun refreshSchedule(deviceId: String, tempList: String, listener: RefreshCallback?)
	 fun fetchSchedule(url: String, query: String, deviceId: String, consumer: ResponseCallback<Schedule>)
	 /**
	  * Only the last argument is a callback. lat and lon are strings.
	  */
	 fun fetchDateRanges(lat: String, lon: String, postalCode: ResponseCallback<List<DateRange>>)
}
