/*
 * Holds shared interpolator instances and float and int linear-interpolation helpers for animation
 * progress.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class MotionUtils {
    public static final FastOutSlowInInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator FAST_OUT_LINEAR_IN_INTERPOLATOR = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * The fraction is not clamped, so start 10, end 20 and fraction 1.5 give 25.
     */
    public static float interpolate(float start, float end, float fraction) {
        return (end - start) * fraction + start;
    }

    /**
     * Maps a fraction inside the window [startFraction, endFraction] onto start..end, returning
     * start before the window and end after it; for example, 0..100 over 0.2..0.6 at 0.4 gives
     * 0.2/0.4 = 0.5, so the result is 50. Equal bounds never divide by zero, because every
     * fraction then hits one of the two early returns.
     */
    public static float lerp(float start, float end, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return start;
        }
        if (fraction >= endFraction) {
            return end;
        }
        return interpolate(start, end, (fraction - startFraction) / (endFraction - startFraction));
    }

    /**
     * Fraction comes first in the parameter order here, and the result is rounded: fraction 0.5
     * from 0 to 5 gives round(2.5) = 3.
     */
    public static int lerpInt(float fraction, int start, int end) {
        return Math.round(fraction * (end - start)) + start;
    }
}
