/*
 * Sets a visibility on a view. It animates only when a view whose mode is GONE or INVISIBLE
 * becomes VISIBLE; every other pairing applies the visibility at once.
 */
package app.billing.flow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealRunnable implements Runnable {
    public final int mode;
    public final int visibility;
    public final View view;

    public CircularRevealRunnable(View view, int mode, int visibility) {
        this.mode = mode;
        this.visibility = visibility;
        this.view = view;
    }

    @Override
    public final void run() {
        if ((mode != View.GONE && mode != View.INVISIBLE) || visibility != View.VISIBLE) {
            view.setVisibility(visibility);
        } else {
            int cx = view.getWidth() / 2;
            int cy = 0;
            int anim_length = 350;

            // A zero-to-zero reveal keeps the view clipped to nothing for 350 ms, acting as a
            // delay before circularShow.
            Animator circularHide = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0.0f, 0.0f);
            circularHide.setDuration(anim_length);

            // Grows from the top centre to a radius of half the width, e.g. 200 px for a 400 px
            // wide view, using the default duration.
            Animator circularShow = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0.0f, cx);

            AnimatorSet set = new AnimatorSet();
            set.playSequentially(circularHide, circularShow);

            // Visibility is set before start so that the reveal plays on a view that is shown.
            view.setVisibility(visibility);
            set.start();
        }
    }
}
