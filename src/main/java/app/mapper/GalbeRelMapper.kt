package app.mapper

import app.billing3.Schedule
import com.draratix.mobile.service.entity.GalbeRelScheduleEntity

/** Maps the thermostat schedule's periods between the service ("HH:mm" start, set points) and the screens. */
object GalbeRelMapper {
    @JvmStatic
    fun toSchedulePeriod(period: GalbeRelScheduleEntity.Period?): Schedule.Window2? = period?.let {
        Schedule.Window2().apply {
            time = it.startTime?.let { start -> java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).parse(start) }
            // The schedule screens keep the cool set point in startHour and the heat set point in startMinute.
            startHour = it.coolTemp ?: 0
            startMinute = it.heatTemp ?: 0
        }
    }

    @JvmStatic
    fun toPeriod(window: Schedule.Window2?): GalbeRelScheduleEntity.Period = GalbeRelScheduleEntity.Period(
        window?.startHour, window?.startMinute, window?.time?.let { java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(it) })
}
