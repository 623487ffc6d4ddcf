package storage

import app.data.model.PagedQuery
import app.render.ScreenTracker
import app.data.model.CachedPayload
import io.realm.Realm
import io.realm.kotlin.where

/** Reads the stored events of the screens that started at or after startTime, oldest first. */
class EventStreamProducer(
    private val startTime: Long,
    private val tracker: ScreenTracker,
    private val screenId: Long?,
) {
    fun produce(): List<CachedPayload> = Realm.getDefaultInstance().use { realm ->
        realm.where<PagedQuery>().findAll()
            .filter { (screenId == null || it.offset == screenId) && it.limit >= startTime }
            .flatMap { s -> s.results as List<CachedPayload> }
            .sortedBy { it.timestamp }
            .let { realm.copyFromRealm(it) }
    }
}
