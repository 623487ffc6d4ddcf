package app.animation;

import android.animation.TimeInterpolator;

/** Delay, duration, curve and repeat settings of one animated property in a MotionSpec. */
public final class MotionTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;
}
