/*
 * Saves one sampling session by pairing load history with memory readings by index. Each pair gets
 * the recorded battery fraction, max heap in MiB and processor count, and the records are saved
 * under profilerKey.
 */
package app.performance

import models.Performance

class PerformanceStopSampler(
    private val monitor: MonitorAppPerformance,
    private val profilerKey: Long
) {
    /** Save the captured performance data */
    public suspend fun run() {
        val cpuLoad = CpuSampleStore.loadHistory.getOrDefault(
            profilerKey,
            listOf()
        )
        val memoryRead =
            MemorySampleStore.memoryHistory.getOrDefault(profilerKey, listOf())
        // zip stops at the shorter list, so memory readings beyond the load count are dropped.
        val map = cpuLoad.zip(memoryRead)
        val teamsList = map.map { pair ->
            Performance(
                BatteryLevelStore.levels[profilerKey] ?: 0.0F,
                pair.first,
                pair.second,
                Runtime.getRuntime().maxMemory() /
                        1048576.0F,

                Runtime.getRuntime().availableProcessors()
            )
        }
        monitor.dependencies.realmRepository.saveCollections(
            profilerKey,
            teamsList
        )
    }
}
