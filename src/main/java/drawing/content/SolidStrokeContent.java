/*
 * Strokes an animated shape with a solid, animated color, using the stroke drawing in
 * BaseStrokeContent. The constructor maps the model's cap and join to paint settings, then
 * registers a color animation with the layer and listens to it. At draw time the current color,
 * and an optional color filter, go into the inherited paint before the base class draws.
 * addValueCallback lets callers override the color, or install, replace and remove a color filter
 * animation.
 */
package drawing.content;

import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import model.StrokeModel;

import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class SolidStrokeContent extends BaseStrokeContent {
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final ColorKeyframeAnimation colorAnimation;

    /**
     * Null until a COLOR_FILTER callback is added; it is kept so that a later callback can remove
     * the previous animation from the layer.
     */
    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public SolidStrokeContent(LottieDrawable drawable, BaseLayer layer, StrokeModel stroke) {
        // Example: cap ordinal 0 gives BUTT, 1 gives ROUND and any other gives SQUARE; join
        // ordinal 0 gives MITER, 1 gives ROUND and 2 gives BEVEL.
        super(
                drawable,
                layer,
                // cap and join are picked by the position of the model's enum constants
                stroke.capType.ordinal() != 0
                        ? stroke.capType.ordinal() != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND
                        : Paint.Cap.BUTT,
                stroke.joinType.ordinal() != 0
                        ? stroke.joinType.ordinal() != 1
                                ? stroke.joinType.ordinal() != 2 ? null : Paint.Join.BEVEL
                                : Paint.Join.ROUND
                        : Paint.Join.MITER,
                stroke.miterLimit,
                stroke.opacity,
                stroke.width,
                stroke.lineDashPattern,
                stroke.dashOffset);

        this.layer = layer;
        name = stroke.name;
        hidden = stroke.hidden;

        colorAnimation = (ColorKeyframeAnimation) stroke.color.createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // The base class sees every property first; the branches below only add the color and
        // color filter handling.
        super.addValueCallback(property, callback);
        Integer strokeColor = 2;
        // == compares references. Autoboxed Integers from -128 to 127 come from a shared cache, so
        // a property autoboxed from 2 is the same object as strokeColor.
        if (property == strokeColor) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>)callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old filter animation leaves the layer first, so replacing or clearing the
            // callback leaves no stale animation still driving updates.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        // The color is resolved on every draw from the current keyframe and its interpolated
        // progress, so it follows the animation frame by frame.
        int color = colorAnimation.getIntValue(
                colorAnimation.keyframesWrapper.getCurrentKeyframe(),
                colorAnimation.getInterpolatedCurrentKeyframeProgress());
        paint.setColor(color);
        // The paint's color filter is only set here when a filter animation exists.
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
