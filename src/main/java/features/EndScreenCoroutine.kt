package features

import android.os.SystemClock
import kotlinx.coroutines.launch

class EndScreenCoroutine(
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
        // Nothing is logged, tracked or saved when analysis data may not be collected.
        if (!self.screenSession.settings.canCollectAnalysisData) return
        self.screenSession.privacyScope.logger.log(
            "\ud83d\udda5 FeatureScreen::endScreen method called for screenId $screenId screenName $screenName with fT $endTimestamp"
        )
        val featureTouch = self.screenSession.touch
        val events = EventCache[screenId]
        // Adds the missing up event before tracking, so the touch sequence sent is complete.
        if (featureTouch.isUpEventMissing(events, screenId)) featureTouch.addMissingUpEvent(
            events,
            screenId
        )
        featureTouch.track(screenId, events)
        val focusedResponseTimes = ResponseTimeCache[screenId] ?: listOf()
        focusedResponseTimes.firstOrNull()?.let {
            // Turns the stored start uptime into an elapsed duration, e.g. started at 5000 ms,
            // ended at 7500 ms gives 2500 ms.
            it.timestamp = SystemClock.uptimeMillis() - it.timestamp
            self.screenSession.privacyScope.session.saveScrollAttention(
                screenId,
                focusedResponseTimes
            )
        }
        val crashReport = CrashReportCache[screenId]
        self.screenSession.privacyScope.logger.log("FeatureScreen::endScreen screenHttpError:$crashReport")
        crashReport?.let {
            self.screenSession.privacyScope.session.saveCrashReport(screenId, ScreenHttpError(it.error))
        }
        self.screenSession.formAnalytics.unTrackForm(screenName)

        // The screen upload is launched here only for Flutter clients, on the background
        // dispatcher, without waiting for it.
        if (YourTracker.config.client.type == ClientType.FLUTTER)
            self.screenSession.scope.launch(
                self.screenSession.privacyScope.dispatcher.background
            ) {
                self.screenSession.uploader.uploadScreen(screenId, endTimestamp)
            }
    }
}
