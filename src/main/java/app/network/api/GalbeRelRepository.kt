/*
 * Implements SubscriptionApi against BillingApiClient.api. Each request is enqueued, and its
 * response is mapped into an app model or a success flag. The result is then delivered to the
 * listener through ServiceHelper.postResult or a posted CallbackDispatch on the main looper. Some
 * responses are handled by separate classes: SettingsCallback, BooleanResultPoster and
 * GalbeRelSummaryCallback. The enabled flag is the only state, and it lives in the session
 * manager's preferences rather than on this object.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.service.AnyCallback as SummaryRefreshCallback
import app.billing3.DateRange
import app.billing3.Schedule
import app.billing3.ThermostatSettings
import app.binding.DateFormatType
import app.mapper.GalbeRelMapper
import app.galberel.CancelOverrideListener
import app.galberel.EditScheduleListener
import app.galberel.OverrideSaveListener
import app.galberel.ThermostatUpdateListener
import app.galberel.ToastListener
import app.service.ResponseCallback
import app.service.SubscriptionApi
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.GalbeRelOverrideEntity
import com.draratix.mobile.service.entity.GalbeRelScheduleEntity
import com.draratix.mobile.service.entity.GalbeRelSettingsEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse
import java.util.Date

/**
 * GalbeRel operations; each request delivers its result through a main-thread post, and nothing
 * blocks the caller.
 */
class GalbeRelRepository : SubscriptionApi {
   /**
    * Maps the four schedule periods through GalbeRelMapper. A missing response or payload delivers
    * a null schedule together with the error.
    */
   override fun getSchedule(accountId: String, premiseId: String, deviceId: String, scheduleListener: ResponseCallback<Schedule>?) {
      BillingApiClient.api.getGalbeRelSchedule(accountId, premiseId, deviceId).enqueue { response: DraratixResponse<*>?, error: ServiceError? ->
         val entity: GalbeRelScheduleEntity? = if (response != null) response.data as GalbeRelScheduleEntity? else null

         var schedule: Schedule? = null
         if (entity != null) {
            schedule = Schedule()
            schedule.wakePeriod = GalbeRelMapper.toSchedulePeriod(entity.wakePeriod)
            schedule.leavePeriod = GalbeRelMapper.toSchedulePeriod(entity.leavePeriod)
            schedule.returnPeriod = GalbeRelMapper.toSchedulePeriod(entity.returnPeriod)
            schedule.sleepPeriod = GalbeRelMapper.toSchedulePeriod(entity.sleepPeriod)
         }

         val result = ApiResponse(schedule, error)
         ServiceHelper.postResult(scheduleListener, result, Handler(Looper.getMainLooper()))
      }
   }

   override fun getOverride(accountId: String, premiseId: String, deviceId: String, thermostatUpdateListener: ThermostatUpdateListener?) {
      // Unlike most calls here, the response is converted by SettingsCallback rather than inline.
      BillingApiClient.api.getGalbeRelSettings(accountId, premiseId, deviceId).enqueue(SettingsCallback(0, thermostatUpdateListener))
   }

   override fun getOverrideEndingAt(accountId: String, premiseId: String, deviceId: String, overrideEndDate: Date?, overrideSaveListener: OverrideSaveListener?) {
      val api = BillingApiClient.api
      // The end date is sent in ISO 8601 with offset under the key "date". The listener gets
      // response?.isSuccess, which is null when no response arrived.
      val date = DateFormatType.ISO_8601_OFFSET.format(overrideEndDate)
      api.setGalbeRelOverride(accountId, premiseId, deviceId, mapOf("date" to date)).enqueue { response, error -> ServiceHelper.postResult(overrideSaveListener, ApiResponse(response?.isSuccess, error), Handler(Looper.getMainLooper())) }
   }

   override fun saveSchedule(accountId: String, premiseId: String, deviceId: String, schedule: Schedule, editScheduleListener: EditScheduleListener?) {
      val wake = GalbeRelMapper.toPeriod(schedule.wakePeriod)
      val leave = GalbeRelMapper.toPeriod(schedule.leavePeriod)
      val returnPeriod = GalbeRelMapper.toPeriod(schedule.returnPeriod)
      val sleep = GalbeRelMapper.toPeriod(schedule.sleepPeriod)
      val entity = GalbeRelScheduleEntity(false, wake, leave, returnPeriod, sleep)
      // As with the other save calls, the reply is reduced to a nullable success flag rather than
      // a mapped entity.
      BillingApiClient.api.setGalbeRelSchedule(accountId, premiseId, deviceId, entity).enqueue { response, error -> ServiceHelper.postResult(editScheduleListener, ApiResponse(response?.isSuccess, error), Handler(Looper.getMainLooper())) }
   }

   override fun setGalbeRelEnabled(enabled: Boolean) {
      // apply updates the in-memory preferences at once and writes to disk in the background, so
      // isGalbeRelEnabled sees the new value immediately. Until the key is first set, it reads
      // false.
      DraratixMobileApplication.Services.sessionManager.preferences.edit().putBoolean("galbe_rel_enabled", enabled).apply()
   }

   override fun getOverrides(accountId: String, premiseId: String, responseCallback: ResponseCallback<List<DateRange>>?) {
      BillingApiClient.api.getGalbeRelOverrides(accountId, premiseId).enqueue { response: DraratixResponse<*>?, error: ServiceError? ->
         val entities = if (response != null) response.data as List<GalbeRelOverrideEntity?>? else null

         // Null entries are dropped. Each range takes the device serial number as code, the status
         // as label, and start and stop as its bounds. A null payload delivers null, not an empty
         // list.
         val overrides: List<DateRange>? = entities?.mapNotNull { entity ->
            if (entity != null) {
               val range = DateRange()
               range.code = entity.device.serialNumber
               range.label = entity.status
               range.start = entity.start
               range.end = entity.stop
               range
            } else {
               null
            }
         }

         val result = ApiResponse(overrides, error)
         ServiceHelper.postResult(responseCallback, result, Handler(Looper.getMainLooper()))
      }
   }

   override fun isGalbeRelEnabled(): Boolean {
      return DraratixMobileApplication.Services.sessionManager.preferences.getBoolean("galbe_rel_enabled", false)
   }

   override fun getOverrideStatus(accountId: String, premiseId: String, deviceId: String, galbeRelListener: CancelOverrideListener?) {
      // Sends a delete of the device's override; BooleanResultPoster reports only whether it
      // succeeded, and a missing response counts as false.
      BillingApiClient.api.deleteGalbeRelOverride(accountId, premiseId, deviceId).enqueue(BooleanResultPoster(galbeRelListener))
   }

   override fun getBillingInfo(accountId: String, premiseId: String, galbeRelBillingListener: SummaryRefreshCallback?) {
      BillingApiClient.api.getGalbeRelSummary(accountId, premiseId).enqueue(GalbeRelSummaryCallback(galbeRelBillingListener))
   }

   override fun saveThermostatSettings(accountId: String, premiseId: String, deviceId: String, thermostatSettings: ThermostatSettings, toastListener: ToastListener?) {
      val temp = thermostatSettings.temp
      // Mode and fan are sent as their toString forms.
      val mode = thermostatSettings.mode.toString()
      val fan = thermostatSettings.fan.toString()
      val hold = thermostatSettings.permanentHold
      val entity = GalbeRelSettingsEntity(temp, mode, fan, hold, false)
      BillingApiClient.api.setGalbeRelSettings(accountId, premiseId, deviceId, entity).enqueue { response, error -> ServiceHelper.postResult(toastListener, ApiResponse(response?.isSuccess, error), Handler(Looper.getMainLooper())) }
   }
}
