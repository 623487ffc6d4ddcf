package app.mapper

import app.billing3.Schedule
import com.draratix.mobile.service.entity.GalbeRelScheduleEntity

/** Maps the thermostat schedule's periods between the service ("HH:mm" start, set points) and the screens. */
object GalbeRelMapper {
    @JvmStatic
    fun toSchedulePeriod(period: GalbeRelScheduleEntity.Period?): Schedule.Window2? = period?.let {
        Schedule.Window2().apply {
            val parts = it.startTime?.split(':')
            startHour = parts?.getOrNull(0)?.toIntOrNull() ?: 0
            startMinute = parts?.getOrNull(1)?.toIntOrNull() ?: 0
            time = it.startTime?.let { start -> java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).parse(start) }
            coolTemp = it.coolTemp
            heatTemp = it.heatTemp
        }
    }

    @JvmStatic
    fun toPeriod(window: Schedule.Window2?): GalbeRelScheduleEntity.Period = GalbeRelScheduleEntity.Period(
        window?.coolTemp, window?.heatTemp, window?.let { String.format("%02d:%02d", it.startHour, it.startMinute) })
}
