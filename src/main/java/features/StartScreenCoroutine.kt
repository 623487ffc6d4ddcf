/*
 * When tracking is enabled, it gives the screen the next value of the global counter as its index.
 * It then saves the name, index, SDK version, orientation and start time, with the session,
 * through the navigator.
 */
package features

import app.core.AppConfig
import app.logging.ScreenRegistry
import app.events.ProxyRegistry
import app.model.PlatformType

internal suspend fun startScreenCoroutine(
    feature: FeatureScreen,
    screenId: Long,
    screenName: String,
    startTime: Long,
) {
    if (feature.connectivity.isTrackingEnabled()) {
        val info = ScreenRegistry.screens[screenId]
        // A screen missing from the registry, or one with no orientation, falls back to "vt2b".
        val orientation: String = info?.orientation ?: "vt2b"

        feature.dependencies.client.log("🖥 FeatureScreen::startScreen method called -> screenId: $screenId | screenName: $screenName | screenOrientation: $orientation")

        // Each start takes the next counter value, so if the counter was 4, this screen gets index
        // 5. Starting the same screenId again overwrites its entry with a new index.
        ProxyRegistry.counter++
        ProxyRegistry.entries[screenId] = ProxyRegistry.counter

        ProxyRegistry.entries[screenId]?.let { screenIndex ->
            val platform = AppConfig.session.platform
            // one platform reports its version together with the native SDK version
            val sdkVersion = when (platform.type) {
                PlatformType.ANDROID, PlatformType.REACT_NATIVE -> platform.version
                // For Flutter, the version string becomes, for example, "3.0.0 (1.11.4)".
                PlatformType.FLUTTER -> "${platform.version} (1.11.4)"
            }
            feature.dependencies.navigator.saveAppMiscToScreen(
                screenName = screenName,
                screenIndex = screenIndex,
                sdkVersion = sdkVersion,
                screenOrientation = orientation,
                screenId = screenId,
                visitId = startTime,
                session = AppConfig.session,
            )
        }
    }
}
