/*
 * When tracking is enabled, it logs the call, adjusts the screen's timeline entry time, and
 * uploads the screen. The upload is skipped if the registry has no entry for this id.
 */
package features

import app.logging.ScreenRegistry
import app.events.EventTimeline

internal suspend fun uploadScreenCoroutine(
    feature: FeatureScreen,
    screenId: Long,
    screenIndex: Long,
) {
    if (feature.connectivity.isTrackingEnabled()) {
        feature.dependencies.client.log("🖥 FeatureScreen::uploadScreen method called screenId $screenId")
        // The entry time is adjusted before the upload, so the timeline is updated before the
        // upload work starts.
        EventTimeline.adjustEntryTime(screenId, screenIndex)
        ScreenRegistry.screens[screenId]?.let { screen ->
            feature.uploadScreen(screen)
        }
    }
}
