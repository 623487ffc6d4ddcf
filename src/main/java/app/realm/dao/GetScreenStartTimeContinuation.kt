/*
 * Emits the limit of the PagedQuery stored under screenId, or null when no such screen exists,
 * then keeps the Realm instance open until the collector cancels.
 */
package app.realm.dao

import app.data.model.PagedQuery
import app.render.ScreenTracker
import io.realm.Realm
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun ScreenDao.getScreenStartTime(screenId: Long, screenTracker: ScreenTracker): Flow<Long?> = callbackFlow {
    Realm.getDefaultInstance().use {realm->
        screenTracker.logger.log("💾 ScreenDao::getScreen -> screenId:  $screenId")
        val existingScreen = realm.where(PagedQuery::class.java).apply {
            equalTo("id", screenId)
        }.findFirst()
        val dao = existingScreen?.let { realm.copyFromRealm(it) }

        // Sent once; later changes to the stored screen are not emitted again.
        trySend(dao?.limit)
        // The realm stays open until the collector goes away
        awaitClose { cancel() }
    }
}
