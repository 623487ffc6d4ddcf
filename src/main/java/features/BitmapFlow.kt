/*
 * Each bitmap from the source flow is passed to the masker from maskingRules.monitor, together
 * with the activity, and then that same bitmap object is emitted downstream.
 */
package features

import android.app.Activity
import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BitmapFlow(
    private val source: ScreenshotMapFlow,
    private val maskingRules: SessionReplayFeature,
    private val activity: Activity,
) : Flow<Bitmap> {
    override suspend fun collect(collector: FlowCollector<Bitmap>) {
        source.collect { bitmap ->
            val viewMasker = maskingRules.monitor

            viewMasker.mask(
                activity,
                bitmap,
            )

            collector.emit(bitmap)
        }
    }
}
