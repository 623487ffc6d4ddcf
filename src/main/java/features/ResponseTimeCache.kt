package features

import models.Attention
import java.util.concurrent.ConcurrentHashMap

/** The focus (attention) times of each screen, by screen id, that EndScreenCoroutine saves when the screen ends. */
object ResponseTimeCache {
    val entries = ConcurrentHashMap<Long, List<Attention>>()

    operator fun get(screenId: Long): List<Attention>? = entries[screenId]
}
