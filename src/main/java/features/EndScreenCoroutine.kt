/*
 * Finishes a screen session, but only when analysis data collection is allowed. It tracks the
 * screen's cached touch events, adding an up event first if one is missing. It saves the cached
 * response times and any cached crash report through the navigator, then untracks the form by
 * screen name. For Flutter apps it also starts the screen upload in the session scope on the
 * background dispatcher.
 */
package features

import android.os.SystemClock
import app.cache.EventCache
import app.core.AppConfig
import app.model.PlatformType
import models.TouchEvent
import kotlinx.coroutines.launch

internal class EndScreenCoroutine(
    private val screenSession: FeatureScreen,
    private val screenId: Long,
    private val screenName: String,
    private val endTimestamp: Long
) {
    /**
     * Ends the screen session.
     */
    suspend fun endScreen() {
        val self = endScreen@ this
        // When collection is off, nothing is logged, tracked, saved or untracked.
        if (!self.screenSession.settings.canCollectAnalysisData()) return
        self.screenSession.dependencies.client.log(
            "\ud83d\udda5 FeatureScreen::endScreen method called for screenId $screenId screenName $screenName with fT $endTimestamp"
        )
        val featureTouch = self.screenSession.uploader
        val events = EventCache.getEvents(screenId) as List<TouchEvent>
        if (featureTouch.isUpEventMissing(events, screenId)) featureTouch.addMissingUpEvent(
            events,
            screenId
        )
        featureTouch.track(screenId, events)
        val focusedResponseTimes = ResponseTimeCache[screenId] ?: listOf()
        focusedResponseTimes.firstOrNull()?.let {
            // The first entry's timestamp becomes elapsed uptime: a stored 1000 read at uptime
            // 1500 becomes 500. An empty or absent list saves nothing.
            it.timestamp = SystemClock.uptimeMillis() - it.timestamp
            self.screenSession.dependencies.navigator.saveCollections(
                screenId,
                focusedResponseTimes
            )
        }
        val crashReport = CrashReportCache[screenId]
        self.screenSession.dependencies.client.log("FeatureScreen::endScreen screenHttpError:$crashReport")
        crashReport?.let {
            self.screenSession.dependencies.navigator.saveCollection(screenId, it.error)
        }
        self.screenSession.settings.unTrackForm(screenName)

        // The upload is launched without being awaited, so endScreen can return before it
        // finishes.
        if (AppConfig.current().settings.framework == PlatformType.FLUTTER)
            self.screenSession.scope.launch(
                self.screenSession.dependencies.dispatchers.background
            ) {
                uploadScreenCoroutine(self.screenSession, screenId, endTimestamp)
            }
    }
}
