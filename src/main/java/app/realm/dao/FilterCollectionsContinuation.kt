/*
 * Loads the stored PagedQuery for one screen and keeps only the payloads whose type is in ids. It
 * maps each one to a SessionData with ScreenTracker.parseAction, sorts the list by offset and
 * emits it once as a JSON string. The flow then stays open until its collector cancels.
 */
package app.realm.dao

import app.data.model.PagedQuery
import app.render.ScreenTracker
import app.session.SessionData
import io.realm.Realm
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.builtins.ListSerializer
import java.util.concurrent.TimeUnit

fun ScreenDao.filterCollections(screenId: Long, screenTracker: ScreenTracker,ids: List<String>): Flow<String> = callbackFlow {
    Realm.getDefaultInstance().use {realm->
        // Implementation for filtering collections based on provided IDs
        val sessionDataList = arrayListOf<SessionData>()
        val existingScreen = realm.where(PagedQuery::class.java).apply {
            equalTo("id", screenId)
        }.findFirst()
        // A detached copy lets payload timestamps be changed below without a Realm write
        // transaction. A missing screen leaves the list empty, so "[]" is emitted.
        val dao = existingScreen?.let {  realm.copyFromRealm(it) }
        if (dao != null) {
            dao.results.filter { payload -> ids.contains(payload.type)
            }.forEach {
                if(it.type=="aE"){
                    // Any "aE" payload gets a fixed timestamp of 1000 ms before it is mapped.
                    it.timestamp=TimeUnit.SECONDS.toMillis(1)

                }
                val mappedTo = ScreenTracker.parseAction(dao.limit,it, screenTracker)
                sessionDataList.add(mappedTo)
            }
        }
        if(sessionDataList.size>1) {
            sessionDataList.sortWith(compareBy<SessionData> { it.offset })
        }
        screenTracker.logger.log("💾 ScreenDao::filterCollections BEFORE sessionDataList $sessionDataList")
        ScreenTracker.moveAeToEnd(screenTracker, sessionDataList)
        screenTracker.logger.log("💾 ScreenDao::filterCollections AFTER sessionDataList $sessionDataList")
        trySend(screenTracker.json.encodeToString(ListSerializer(SessionData.Companion.serializer()), sessionDataList))
        awaitClose { cancel() }
    }
}
