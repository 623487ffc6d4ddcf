/*
 * Samples this process's CPU and heap into shared stores keyed by profilerKey until the scope
 * stops. It records the battery fraction once at the start. Each pass appends a CpuSample built
 * from /proc/self/stat, then a load figure computed against the previous sample, then the used
 * heap in MiB, and then waits samplingInterval. PerformanceStopSampler later reads loadHistory and
 * memoryHistory for the same key.
 */
package app.performance

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.io.BufferedReader
import java.io.FileReader

class PerformanceStartSampler(

    private val monitor: MonitorAppPerformance,
    private val profilerKey: Long,
    private val samplingInterval: Long
) {
    /** Start sampling the CPU and Memory */
    public suspend fun run(lifecycleScope: CoroutineScope){

        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

        // Passing a null receiver returns the sticky battery intent without registering anything.
        // It is null if no such broadcast exists.
        val batteryStatus = monitor.dependencies.context.registerReceiver(null, intentFilter)
        val batteryPercent: Float = if (batteryStatus == null) {
            0.0F
        } else {
            // With level 57 and scale 100 the stored fraction is 0.57.
            val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
            (level / scale.toFloat())
        }

        BatteryLevelStore.levels.put(profilerKey, batteryPercent)

        // The loop ends once the scope is inactive, and delay also throws on cancellation.
        while (lifecycleScope.isActive) {

            val fr =
                BufferedReader(FileReader("/proc/self/stat"))
            val results = fr.use {
                val stat: String = it.readLine()
                // Splitting after the last ") " avoids spaces inside the parenthesised command
                // name, so index 0 is the state field.
                val subString = stat.substringAfterLast(") ", stat)
                subString.split(' ')
            }
            // utime, stime, cutime and cstime, counted from the field after the command name
            val cpuTime = results[11].toLong()
            val cpuTime2 = results[12].toLong()
            val cpuTime3 = results[13].toLong()
            val cpuTotal = cpuTime + cpuTime2 + cpuTime3 + results[14].toLong()
            val cpuSeconds = cpuTotal / monitor.clockTicks
            val uptime: Float = SystemClock.elapsedRealtime() / 1000.0F
            // Process start time
            val starttime = results[19].toLong() / monitor.clockTicks
            val timeStamp = uptime - starttime
            val usage = CpuSample(cpuSeconds, timeStamp)
            val currentTimeStamp = CpuSampleStore.samples.getOrDefault(profilerKey, listOf())

            // Both branches append the new sample to the list for this key.
            if (currentTimeStamp.isEmpty()) {
                CpuSampleStore.samples[profilerKey] = (listOf(usage))
            } else {
                CpuSampleStore.samples[profilerKey] =
                    (CpuSampleStore.samples[profilerKey] ?: listOf()) + usage
            }
            // Taken from the list read before the append, so this is the preceding sample.
            val previousTimeStamp = currentTimeStamp.lastOrNull()

            // The first sample has no predecessor, so loadHistory stays one entry shorter than
            // memoryHistory. Equal timestamps are skipped to avoid dividing by zero.
            if (previousTimeStamp != null && timeStamp != previousTimeStamp.timeStamp) {
                // CPU seconds per elapsed second. Going from 10 to 12 CPU seconds over ages 80 to
                // 84 gives 0.5.
                val cpuLoad = (cpuSeconds - previousTimeStamp.cpuSeconds) / (timeStamp - previousTimeStamp.timeStamp)

                val currentLoad = CpuSampleStore.loadHistory.getOrDefault(
                    profilerKey,
                    listOf()
                )
                CpuSampleStore.loadHistory[profilerKey] = if (currentLoad.isEmpty()) {
                    listOf(cpuLoad)
                } else {
                    currentLoad + cpuLoad
                }

            }
            // Use runtime to get memory information
            val runtime = Runtime.getRuntime()

            // Used heap is allocated minus free, divided by 1048576 bytes per MiB.
            val usedMemory: Float =
                (runtime.totalMemory() - runtime.freeMemory()) / 1048576.0F

            val memReadings =
                MemorySampleStore.memoryHistory.getOrDefault(profilerKey, listOf())

            MemorySampleStore.memoryHistory[profilerKey] = if (memReadings.isEmpty()) {
                listOf(usedMemory)
            } else {
                memReadings + usedMemory
            }
            delay(samplingInterval)
        }
    }
}
