/*
 * Turns a stream of ticks into a stream of screenshots of one activity. Each tick collected
 * through ScreenshotMapFlow goes to ScreenshotCollector. That collector tries the session replay
 * recorder first and falls back to drawing the window's root view. A tick where both fail emits
 * nothing, so the downstream can see fewer bitmaps than ticks.
 */
package features

import android.app.Activity
import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import view.ViewCapturer

class ScreenshotMapFlow(
    private val upstream: Flow<Unit>,
    private val sessionReplay: SessionReplayFeature,
    private val activity: Activity,
) : Flow<Bitmap> {
    override suspend fun collect(collector: FlowCollector<Bitmap>) {
        upstream.collect(ScreenshotCollector(collector, sessionReplay, activity))
    }
}

// On each tick, captures the activity and emits the bitmap; ticks without a capture are skipped.
class ScreenshotCollector(
    private val collector: FlowCollector<Bitmap>,
    private val sessionReplay: SessionReplayFeature,
    private val activity: Activity,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val screenshot = sessionReplay.recorder
        val captured = try {
            screenshot.capture(activity)
        } catch (e: Exception) {
            // Only a failure of the recorder is logged; a failure of the fallback is dropped
            // without logging.
            screenshot.logger.log(
                "Screenshot::takeScreenshot -> Unable to take screenshot of activity " + activity.javaClass.name
            )
            null
        }
        // The fallback also runs when the recorder returns null without throwing.
        val bitmap = captured ?: try {
            // Fall back to drawing the window's root view
            ViewCapturer.capture(activity.window.decorView.rootView)
        } catch (e: Exception) {
            null
        }
        if (bitmap != null) {
            collector.emit(bitmap)
        }
    }
}
