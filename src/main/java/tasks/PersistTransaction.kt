package tasks

import app.data.model.CachedPayload
import app.data.model.PagedQuery
import app.render.ScreenTracker
import io.realm.Realm
import io.realm.RealmList
import io.realm.kotlin.where

/** Stores a screen with its first events; a screen already stored under the same id gets the events added. */
class PersistTransaction(
    private val events: RealmList<*>,
    private val screen: PagedQuery,
    private val tracker: ScreenTracker,
    private val mode: Int,
) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val stored = realm.where<PagedQuery>().equalTo("id", screen.offset).findFirst()
            ?: realm.copyToRealm(screen)
        @Suppress("UNCHECKED_CAST")
        stored.results.addAll(events as List<CachedPayload>)
    }
}
