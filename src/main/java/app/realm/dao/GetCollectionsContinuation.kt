/*
 * Builds the full SessionData list for one screen from its stored PagedQuery, mapping every
 * payload with ScreenTracker.parseAction. When no payload has type "aE", one is created from the
 * last stored payload's timestamp and mapped the same way. The list is sorted by offset, passed to
 * ScreenTracker.moveAeToEnd, serialized to one JSON string and emitted once, after which the flow
 * waits for cancellation.
 */
package app.realm.dao

import app.data.model.CachedPayload
import app.data.model.PagedQuery
import app.render.ScreenTracker
import app.session.SessionData
import io.realm.Realm
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.builtins.ListSerializer

fun ScreenDao.getCollections(screenId: Long, screenTracker: ScreenTracker): Flow<String> = callbackFlow {
    Realm.getDefaultInstance().use {realm->
        val sessionDataList = arrayListOf<SessionData>()
        val existingScreen = realm.where(PagedQuery::class.java).apply {
            equalTo("id", screenId)
        }.findFirst()
        val dao = existingScreen?.let {  realm.copyFromRealm(it) }
        if (dao != null) {
            dao.results.forEach {

                val mappedTo = ScreenTracker.parseAction(dao.limit,it, screenTracker)
                sessionDataList.add(mappedTo)
            }
            val endScreenFound=dao.results.find {it.type=="aE"}
            screenTracker.logger.log("💾 ScreenDao::endScreenFound $endScreenFound")
            // This is the last payload in stored order, not by time. With no results it is null
            // and no "aE" entry is added, so an empty screen still emits "[]".
            val endScreen = dao.results.lastOrNull()
            // Without an end screen entry, one is generated from the last collection's timestamp
            if(endScreenFound==null){
                if(endScreen!=null) {
                    val generatedEndScreen = CachedPayload(
                        System.nanoTime(),
                        endScreen.timestamp,
                        "aE",
                        ""
                    )
                    val mappedTo =
                        ScreenTracker.parseAction(dao.limit, generatedEndScreen, screenTracker)
                    sessionDataList.add(mappedTo)
                }
             }
        }

        if(sessionDataList.size>1) {
            // Sorting is stable, so entries with equal offsets, including the generated one, keep
            // the order they were added in.
            sessionDataList.sortWith(compareBy<SessionData> { it.offset })
        }
        screenTracker.logger.log("💾 ScreenDao::getCollections BEFORE sessionDataList $sessionDataList")
        ScreenTracker.moveAeToEnd(screenTracker, sessionDataList)
        screenTracker.logger.log("💾 ScreenDao::getCollections AFTER sessionDataList $sessionDataList")

        trySend(screenTracker.json.encodeToString(ListSerializer(SessionData.Companion.serializer()), sessionDataList))
        awaitClose { cancel() }
    }
}
