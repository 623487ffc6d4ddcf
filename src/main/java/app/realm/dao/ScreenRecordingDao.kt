/*
 * Suspending screen-store methods. Each one opens the default Realm for a single call, hands its
 * work to executeTransactionAwait, and closes the instance when the call returns. Pruning is
 * written inline here, while saving and deleting are delegated to separate transaction classes.
 */
package app.realm.dao

import app.data.model.CachedPayload
import app.data.model.PagedQuery
import app.logging.Logger2
import app.realm.executeTransactionAwait
import io.realm.Realm
import io.realm.RealmList
import io.realm.kotlin.where
import app.session3.ScreenInfo
import models.ScreenRecording

class ScreenRecordingDao(
    val logger: Logger2,
) {

    /**
     * Keep only the first stored result of each given screen
     * @param screenIds: List<Long>
     */
    suspend fun removeAllScreenshotsExceptFirst(screenIds: List<Long>) {
        logger.log("💾 ScreenRecordingDao::removeAllScreenshotsExceptFirst -> screenId: $screenIds")
        Realm.getDefaultInstance().use { db ->
            screenIds.let { screens ->

                db.executeTransactionAwait { realm ->
                    for(screenId in screens) {
                        val screen = realm.where<PagedQuery>()
                            .equalTo("id", screenId)
                            .findFirst()
                        // Screen ids with no stored PagedQuery are skipped.
                        screen?.let { s ->
                            val localResults = RealmList<CachedPayload>()
                            s.results?.let {
                                // take(1) keeps at most the first result; an empty list stays empty.
                                localResults.addAll(
                                    it.take(1)
                                )
                            }

                            // Stores the kept payload before it becomes the screen's only result;
                            // all other results are dropped from the screen's list.
                            realm.insertOrUpdate(localResults)
                            s.results = localResults
                        }
                    }
                }
            }
        }
    }

    suspend fun saveScreensAndCollections(
        screenIds: List<ScreenInfo>,
        collectionKeys: List<ScreenRecording>,
    ) {
        Realm.getDefaultInstance().use { db ->
            db.executeTransactionAwait(SaveScreenRecordingAction(screenIds, collectionKeys,this))
        }
    }

    suspend fun removeScreen(screenId: Long, screenName: String) {
        logger.log("💾 ScreenRecordingDao::removeScreen -> screenId: $screenId | screenName: $screenName")
        Realm.getDefaultInstance().use { db ->
            db.executeTransactionAwait(DeleteScreenIdTransaction(screenId))
        }
    }
}
