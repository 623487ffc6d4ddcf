/*
 * Declares the thermostat program calls: schedule, overrides, billing info, settings and an
 * enabled flag. The remaining members forward by position or derive from that flag. isOffline and
 * hasDevices are read from the same flag as isGalbeRelEnabled. The getOverride name has two
 * signatures that reach different calls: four arguments reach the abstract thermostat call, and
 * three reach getOverrides.
 */
package app.service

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
 * Peak-time thermostat program: schedule, overrides and settings (implemented by
 * app.network.api.GalbeRelRepository). The second group names the same calls as older screens call them.
 */
interface SubscriptionApi {
    fun getSchedule(accountId: String, premiseId: String, deviceId: String, scheduleListener: ResponseCallback<Schedule>?)
    fun getOverride(accountId: String, premiseId: String, deviceId: String, thermostatUpdateListener: ThermostatUpdateListener?)
    fun getOverrideEndingAt(accountId: String, premiseId: String, deviceId: String, overrideEndDate: Date?, overrideSaveListener: OverrideSaveListener?)
    fun saveSchedule(accountId: String, premiseId: String, deviceId: String, schedule: Schedule, editScheduleListener: EditScheduleListener?)
    /**
     * The one stored switch in this interface; isOffline, setOfflineMode and hasDevices all go
     * through it.
     */
    fun setGalbeRelEnabled(enabled: Boolean)
    fun getOverrides(accountId: String, premiseId: String, responseCallback: ResponseCallback<List<DateRange>>?)
    fun isGalbeRelEnabled(): Boolean
    fun getOverrideStatus(accountId: String, premiseId: String, deviceId: String, galbeRelListener: CancelOverrideListener?)
    fun getBillingInfo(accountId: String, premiseId: String, galbeRelBillingListener: AnyCallback?)
    fun saveThermostatSettings(accountId: String, premiseId: String, deviceId: String, thermostatSettings: ThermostatSettings, toastListener: ToastListener?)

    /**
     * destAuth is sent as deviceId.
     */
    fun cancelOverride(accountNumber: String, premiseId: String, destAuth: String, listener: CancelOverrideListener?) = getOverrideStatus(accountNumber, premiseId, destAuth, listener)
    /**
     * url, headers and targetTime fill accountId, premiseId and deviceId; delayMillis is a Date
     * used as the override end.
     */
    fun saveOverride(url: String, headers: String, targetTime: String, delayMillis: Date?, listener: OverrideSaveListener?) = getOverrideEndingAt(url, headers, targetTime, delayMillis, listener)
    /**
     * Offline means the program flag is off.
     */
    fun isOffline(): Boolean = !isGalbeRelEnabled()
    /**
     * Inverted on the way in: setOfflineMode(true) calls setGalbeRelEnabled(false).
     */
    fun setOfflineMode(offline: Boolean) = setGalbeRelEnabled(!offline)
    fun applyThermostatSettings(accountNumber: String, premiseId: String, deviceId: String, settings: ThermostatSettings, callback: ToastListener?) =
        saveThermostatSettings(accountNumber, premiseId, deviceId, settings, callback)
    /**
     * Three strings and a ThermostatUpdateListener select the four-argument getOverride.
     */
    fun updateThermostat(executionContext: String, apiKey: String, mapData: String, value: ThermostatUpdateListener?) = getOverride(executionContext, apiKey, mapData, value)
    /**
     * deviceId and tempList are sent as accountId and premiseId of a billing-info request.
     */
    fun refreshSchedule(deviceId: String, tempList: String, listener: AnyCallback?) = getBillingInfo(deviceId, tempList, listener)
    fun fetchSchedule(url: String, query: String, deviceId: String, consumer: ResponseCallback<Schedule>?) = getSchedule(url, query, deviceId, consumer)
    /**
     * lat and lon fill accountId and premiseId. The postalCode parameter is the callback.
     */
    fun fetchDateRanges(lat: String, lon: String, postalCode: ResponseCallback<List<DateRange>>?) = getOverrides(lat, lon, postalCode)
    /** The names the thermostat screens call. */
    @Suppress("UNCHECKED_CAST")
    fun loadSchedule(accountId: String, premiseId: String, deviceId: String, listener: AnyCallback?) = getSchedule(accountId, premiseId, deviceId, listener as ResponseCallback<Schedule>?)
    /**
     * The cast is unchecked, so any callback passes; its ApiResponse then carries the override
     * date ranges.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateSchedule(accountId: String, premiseId: String, listener: AnyCallback?) = getOverrides(accountId, premiseId, listener as ResponseCallback<List<DateRange>>?)
    /**
     * With three arguments this overload goes to getOverrides, returning date ranges, not
     * thermostat state.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOverride(accountId: String, premiseId: String, listener: AnyCallback?) = getOverrides(accountId, premiseId, listener as ResponseCallback<List<DateRange>>?)
    /**
     * The ThermostatUpdateListener picks the four-argument getOverride.
     */
    fun getThermostat(accountId: String, premiseId: String, deviceId: String, listener: ThermostatUpdateListener?) = getOverride(accountId, premiseId, deviceId, listener)
    fun saveThermostat(accountId: String, premiseId: String, deviceId: String, settings: ThermostatSettings, listener: ToastListener?) = saveThermostatSettings(accountId, premiseId, deviceId, settings, listener)
    fun setOverride(accountId: String, premiseId: String, deviceId: String, endDate: Date?, listener: OverrideSaveListener?) = getOverrideEndingAt(accountId, premiseId, deviceId, endDate, listener)
    /**
     * getDevices and refreshSchedule both end in getBillingInfo.
     */
    fun getDevices(accountId: String, premiseId: String, listener: AnyCallback?) = getBillingInfo(accountId, premiseId, listener)
    /**
     * Same value as isGalbeRelEnabled.
     */
    fun hasDevices(): Boolean = isGalbeRelEnabled()
    /**
     * Always false, so callers get no Celsius setting from this interface.
     */
    fun usesCelsius(): Boolean = false
}
