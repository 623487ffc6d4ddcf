package storage

import app.data.model.CachedPayload
import app.data.model.PagedQuery
import app.render.ScreenTracker
import io.realm.Realm
import io.realm.kotlin.where

/** Adds an event to its screen's stored collections; the screen row is created with its first event. */
class InsertEventTransaction(
    private val screenId: Long,
    private val event: CachedPayload,
    private val tracker: ScreenTracker,
) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val screen = realm.where<PagedQuery>().equalTo("id", screenId).findFirst()
            ?: realm.copyToRealm(PagedQuery(screenId, event.timestamp, "", 0))
        screen.results.add(event)
    }
}
