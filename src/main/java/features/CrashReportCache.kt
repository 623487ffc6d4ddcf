package features

import models.BaseModel
import java.util.concurrent.ConcurrentHashMap

/** The HTTP error reported on each screen, by screen id, that EndScreenCoroutine saves when the screen ends. */
object CrashReportCache {
    class Entry(val error: BaseModel)

    val entries = ConcurrentHashMap<Long, Entry>()

    operator fun get(screenId: Long): Entry? = entries[screenId]
}
