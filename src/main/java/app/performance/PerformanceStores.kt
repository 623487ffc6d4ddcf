package app.performance

import android.content.Context
import android.system.Os
import android.system.OsConstants
import app.data.realm.RealmRepository
import java.util.concurrent.ConcurrentHashMap

/** The SDK's performance monitor: what PerformanceStartSampler and PerformanceStopSampler read. */
class MonitorAppPerformance(val dependencies: Dependencies) {
    /** Where the samplers run. */
    @JvmField
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO)

    /** The context the battery level is read from and the repository the records are saved to. */
    class Dependencies(val context: Context, val realmRepository: RealmRepository)

    /** Clock ticks per second, the unit of the CPU times in /proc/self/stat. */
    val clockTicks: Long by lazy { Os.sysconf(OsConstants._SC_CLK_TCK).takeIf { it > 0 } ?: 100L }
}

/** One CPU reading: whole CPU seconds used by the process at a time (seconds since it started). */
class CpuSample(val cpuSeconds: Long, val timeStamp: Float)

/** CPU readings and the load between them, per profiler key. */
object CpuSampleStore {
    val samples = ConcurrentHashMap<Long, List<CpuSample>>()
    val loadHistory = ConcurrentHashMap<Long, List<Float>>()
}

/** Heap use readings in MiB, per profiler key. */
object MemorySampleStore {
    val memoryHistory = ConcurrentHashMap<Long, List<Float>>()
}

/** Battery level (a fraction of its scale) read when sampling started, per profiler key. */
object BatteryLevelStore {
    val levels = ConcurrentHashMap<Long, Float>()
}
