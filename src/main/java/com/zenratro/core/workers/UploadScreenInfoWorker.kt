/*
 * Runs as a WorkManager job that uploads the collected data for one screen and then removes that
 * screen's entries from the in-memory stores. doWork reads the screen id and name from input data,
 * gets the collections string from loadScreenCollections, fetches the screen's ticket and maps all
 * of it into a SessionInfoData request. uploadScreenInfo sends the request and turns the result
 * into a WorkManager outcome. It calls clearScreenData whenever the job stops but not when it asks
 * for a retry, so a retried run finds the same data. All work runs on the storage dispatcher of
 * the shared component.
 */
package com.zenratro.core.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.cache.EventCache
import app.cache.SessionCache
import com.zenratro.core.data.models.api.UploadSessionResponse
import app.core.AppConfig
import app.logging.ScreenRegistry
import common.UploadResult
import app.crashreport.ScreenStateRegistry
import app.di.AppComponent
import app.di.AppComponent.AppComponentImpl
import app.di.AppComponent.ComponentHolder
import app.events.EntryRegistry
import app.events.EventTimeline
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import app.performance.BatteryLevelStore
import app.performance.CpuSampleStore
import app.performance.MemorySampleStore
import app.session3.SessionInfoData
import app.state.RequestMapper

class UploadScreenInfoWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private val sessionCache = AppConfig
    /**
     * screenCache's entries supply the screen's children and are cleared afterwards;
     * resourceCache, requestCache and mutationCache are used only when clearing.
     */
    private val screenCache = ScreenRegistry
    private val collectionCache = EventTimeline.INSTANCE
    private val pageViewCache = EventCache.instance
    private val eventCache = SessionCache.instance
    private val timingCache = ScreenStateRegistry.instance
    private val resourceCache = BatteryLevelStore
    private val requestCache = MemorySampleStore
    private val mutationCache = CpuSampleStore
    private val metadataCache = EntryRegistry.INSTANCE

    override suspend fun doWork(): Result {

        // Without a component there are no stores or network, so the job fails without a retry.
        val sdk = ComponentHolder.instance ?: return Result.failure()

        return withContext(sdk.storage.dispatcher) {

            // A missing id becomes 0 and a missing name becomes an empty string; neither is
            // rejected here, and the ticket lookup below decides whether the job proceeds.
            val screenId = inputData.getLong("screen-id", 0L)
            val screenName =
                inputData.getString("screen-name") ?: ""

            // get collections
            val collections = loadScreenCollections(screenId, sdk)
            // get ticket
            val ticket = sdk.navigator.getTicket(screenId)
            // validate ticket
            ticket ?: return@withContext Result.failure()
            // session info
            val sessionInfo = RequestMapper.toSessionInfo(
                ticket,
                sessionCache.getSession().propertyId,
                screenId,
                collections
            )

            sdk.client.log("doWork upload screen info sid ${sessionInfo.sid} and lid ${sessionInfo.lid} for screenId $screenId")

            // A null ticket has already returned failure above, leaving the screen's cached data
            // in place; from here on, the upload result alone decides the outcome.
            uploadScreenInfo(
                sessionInfo = sessionInfo,
                screenId = screenId,
                screenName = screenName,
                sdk = sdk
            )
        }
    }

    /**
     * Returns the navigator's collections for the screen, replaced by the filtered set when the
     * screen's timeline entry holds exactly one short screenshot; along the way it resets
     * last-event times for the screen and its children.
     */
    private suspend fun loadScreenCollections(screenId: Long, sdk: AppComponentImpl): String? =
        with(sdk) {
            // collection data
            var collections = sdk.navigator.getCollections(screenId)

            sdk.client.log("doWork upload screen info collections $collections")

            // get screen info
            val screenNode = screenCache.entries[screenId]
            // A screen missing from the registry counts as having no children, so no timeline
            // resets happen for it.
            val screenChildren =
                screenNode?.children ?: listOf()

            sdk.client.log("doWork upload screen info children: $screenChildren")

            if (screenChildren.isNotEmpty()) {

                // reset time for last timeline
                EventTimeline.resetLastEvent(screenId)


                // The node is found again by scanning the values for a matching id, not by map
                // key.
                val screenInfo = screenCache.entries.values.firstOrNull {
                    it.id == screenId
                }

                // Null children and children hosted in a parent fragment are skipped; for example,
                // children A (no parent fragment), null and B (with a parent fragment) leave only
                // A's id.
                val screenIds = screenInfo?.children?.filterNotNull()?.filter {
                    it.hasParentFragment.not()
                }?.map {
                    it.id
                } ?: listOf()

                sdk.client.log("doWork upload screen info getChildrenToUpdate screenIds: $screenIds")

                screenIds.takeIf { it.isNotEmpty() }?.forEach { id ->
                    // reset time for last timeline
                    EventTimeline.resetLastEvent(id)
                }

            }

            val collectionData = EventTimeline.getEntry(screenId)
            // With no timeline entry for the screen, the unfiltered collections are returned.
            collectionData ?: return@with collections

            val screenshots = collectionData.screenshots
            // For example, one screenshot focused for 800 ms (800,000,000 ns) is within 1 s, so
            // the filtered collections are used; 1.5 s, or two screenshots, keep the original
            // value.
            if (screenshots != null && screenshots.size == 1 &&
                screenshots.first().focusTimeInNanos <= TimeUnit.SECONDS.toNanos(1)
            ) {
                sdk.client.log("doWork fixed collections data for screenId: $screenId | before filter collections $collections")

                collections = sdk.navigator.filterCollections(screenId)
                sdk.client.log("doWork fixed collections data for screenId: $screenId| after filter collections $collections")
            }

            return@with collections
        }

    private suspend fun uploadScreenInfo(
        sessionInfo: SessionInfoData,
        screenId: Long,
        screenName: String,
        sdk: AppComponentImpl
    ): Result {
        // The result of interceptRequest decides both the WorkManager outcome and whether the
        // screen data is cleared.
        return when (val uploadResult = sdk.interceptRequest(sessionInfo = sessionInfo)) {
            is UploadResult.UploadError -> {
                val runAttemptCount = runAttemptCount

                sdk.client.log("\uD83D\uDC77 doWork upload screen info runAttemptCount: $runAttemptCount")

                // This uses the same limit as the session worker: the sixth run (runAttemptCount
                // 5) gives up, clears the data and reports success, so it is not run again.
                if (this.runAttemptCount == 5) {
                    sdk.client.log("\uD83D\uDC77 doWork upload screen info max number of retries exceeded,  should STOP")

                    clearScreenData(screenId, screenName, sdk)

                    return Result.success()
                } else if (

                    uploadResult.statusCode == 500
                    || uploadResult.statusCode == 502
                    || uploadResult.statusCode == 503
                    || uploadResult.statusCode == 504

                ) {
                    // Retrying returns before clearScreenData, so the stores keep the screen's
                    // data and the next attempt rebuilds the request from them.
                    sdk.client.log("\uD83D\uDC77 doWork upload screen info should RETRY")

                    return Result.retry()
                } else {
                    // Any other error is final, so the screen data is dropped just as after a
                    // successful upload.
                    sdk.client.log("\uD83D\uDC77 doWork upload screen info failure, should STOP")

                    clearScreenData(screenId, screenName, sdk)

                    return Result.success()
                }
            }

            is UploadResult.UploadSuccess -> {
                // The response is cast to UploadSessionResponse only to log its status; a
                // different data type throws here.
                sdk.client.log("\uD83D\uDC77 doWork upload screen info ${sessionInfo.asset} result ${(uploadResult.data as UploadSessionResponse).status}")
                clearScreenData(screenId, screenName, sdk)

                return Result.success()
            }
        }

    }

    /**
     * Takes the broader AppComponent type because it needs only the client, for logging.
     */
    private fun clearScreenData(
        screenId: Long,
        screenName: String,
        sdk: AppComponent
    ) {
        sdk.client.log("\uD83D\uDC77 doWork upload screen info remove screenId ${screenId} screenName ${screenName}")

        // This removes the screen's entry from the entries map.
        screenCache.entries.remove(screenId)

        // drop the name's metadata when the screen lookup by name gives an empty name
        val parent = screenCache.getScreen(screenName)

        // parent is looked up after the screen's entry was removed; only an empty name from that
        // lookup drops the metadata stored under screenName.
        if (parent.name.isEmpty()) {
            EntryRegistry.entries.remove(screenName)
        }

        // Each remaining store is keyed by screen id and loses this screen's entry; removing a key
        // that is absent leaves a map unchanged.
        EventCache.events.remove(screenId)
        SessionCache.entries.remove(screenId)
        resourceCache.levels.remove(screenId)
        requestCache.memoryHistory.remove(screenId)
        mutationCache.samples.remove(screenId)
        mutationCache.loadHistory.remove(screenId)
        ScreenStateRegistry.entries.remove(screenId)
    }
}
