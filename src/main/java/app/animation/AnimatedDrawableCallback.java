package app.animation;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/** Runs code when an animated drawable starts or ends; toAnimationCallback gives the platform callback. */
public abstract class AnimatedDrawableCallback {
    public void onAnimationStart(Drawable drawable) {
    }

    public void onAnimationEnd(Drawable drawable) {
    }

    public final Animatable2.AnimationCallback toAnimationCallback() {
        return new Animatable2.AnimationCallback() {
            @Override
            public void onAnimationStart(Drawable drawable) {
                AnimatedDrawableCallback.this.onAnimationStart(drawable);
            }

            @Override
            public void onAnimationEnd(Drawable drawable) {
                AnimatedDrawableCallback.this.onAnimationEnd(drawable);
            }
        };
    }
}
