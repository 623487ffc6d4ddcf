/*
 * Holds one cubic Bézier segment as two control points and an end vertex, and prints them with two
 * decimals.
 */
package app.render2;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public final class CubicCurve {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    /**
     * Each point starts as a fresh (0,0) PointF, so callers can fill the points in place.
     */
    public CubicCurve() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final String toString() {
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                new Object[]{Float.valueOf(this.vertex.x), Float.valueOf(this.vertex.y),
                        Float.valueOf(this.controlPoint1.x), Float.valueOf(this.controlPoint1.y),
                        Float.valueOf(this.controlPoint2.x), Float.valueOf(this.controlPoint2.y)});
    }

    /**
     * Stores the given PointF references rather than copies, so later changes to those points show
     * through this curve.
     */
    public CubicCurve(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }
}
