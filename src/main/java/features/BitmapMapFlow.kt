/*
 * Wraps a bitmap flow so that, when collected, each bitmap is scaled to the activity's display
 * size before the downstream collector receives it. BitmapMapFlow does no work until collected,
 * then passes each upstream value to BitmapScaleCollector.
 */
package features

import android.app.Activity
import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BitmapMapFlow(
    private val upstream: Flow<Bitmap>,
    private val activity: Activity,
) : Flow<Bitmap> {
    override suspend fun collect(collector: FlowCollector<Bitmap>) {
        upstream.collect(BitmapScaleCollector(collector, activity = activity))
    }
}

// Scales each bitmap to the activity's screen size before passing it on.
class BitmapScaleCollector(
    private val collector: FlowCollector<Bitmap>,
    private val activity: Activity,
) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        // The display size is read again for every bitmap, so a change in size between emissions
        // changes the target.
        val width = activity.resources.displayMetrics.widthPixels
        val height = activity.resources.displayMetrics.heightPixels
        // The aspect ratio is not kept: each bitmap is stretched to exactly width by height.
        val scaled = Bitmap.createScaledBitmap(value, width, height, true)
        collector.emit(scaled)
    }
}
