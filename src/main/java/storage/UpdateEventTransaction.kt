package storage

import app.data.model.CachedPayload
import app.data.model.PagedQuery
import app.render.ScreenTracker
import io.realm.Realm
import io.realm.kotlin.where

/** Closes a screen's stored record: its end time and total time, and its last event. */
class UpdateEventTransaction(
    private val screenId: Long,
    private val tracker: ScreenTracker,
    private val endTime: Long,
    private val totalTime: Long,
    private val event: CachedPayload,
) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val screen = realm.where<PagedQuery>().equalTo("id", screenId).findFirst() ?: return
        screen.page = endTime
        screen.totalCount = totalTime
        screen.results.add(event)
    }
}
