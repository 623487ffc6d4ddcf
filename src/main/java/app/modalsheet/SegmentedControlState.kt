/*
 * Tracks a segmented control's position as an Animatable float with a fast-out-slow-in tween of
 * the given milliseconds, and restores it after recreation.
 */
package app.modalsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.saveable.mapSaver
import kotlin.math.roundToInt

class SegmentedControlState(index: Int, aniDuration: Int) {

    val aniDuration: Int = aniDuration

    val animatable = Animatable(index.toFloat())

    val animationSpec = tween<Float>(aniDuration, easing = androidx.compose.animation.core.FastOutSlowInEasing)

    companion object {
        // Saves the current animated index and the animation duration.
        val Saver = mapSaver(
            save = { mapOf("index" to it.animatable.value, "aniDuration" to it.aniDuration) },
            restore = { SegmentedControlState((it["index"] as Float).roundToInt(), it["aniDuration"] as Int) }
        )
    }
}
