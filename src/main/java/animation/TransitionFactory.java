/*
 * Builds the animation data for one enter/exit transition each time create() runs. It animates up
 * to three optional deferred animations: alpha, scale and transform origin. The spec and target
 * functions for each one come from the same enter and exit pair. A deferred animation that is
 * absent gives null data in the returned TransitionAnimations. The transform origin is taken from
 * the enter or exit scale, depending on the transition's current state, and becomes the target for
 * the origin animation.
 */
package animation;

import androidx.compose.ui.graphics.TransformOrigin;
import shared.TransitionValueFunction;
import androidx.compose.animation.core.Transition;

public final class TransitionFactory implements AnimationBlockFactory {
    /**
     * Any of the three deferred animations may be null; create() then leaves the matching slot of
     * its result null instead of failing.
     */
    public final Transition.DeferredAnimation alphaAnimation;
    public final Transition.DeferredAnimation scaleAnimation;
    public final Transition transition;
    public final ScreenshotRealmProxy enter;
    public final ExitSpec exit;
    public final Transition.DeferredAnimation transformOriginAnimation;

    public TransitionFactory(Transition.DeferredAnimation alphaAnimation, Transition.DeferredAnimation scaleAnimation, Transition transition, ScreenshotRealmProxy enter, ExitSpec exit, Transition.DeferredAnimation transformOriginAnimation) {
        this.alphaAnimation = alphaAnimation;
        this.scaleAnimation = scaleAnimation;
        this.transition = transition;
        this.enter = enter;
        this.exit = exit;
        this.transformOriginAnimation = transformOriginAnimation;
    }

    @Override
    public final TransitionAnimations create() {
        Transition.DeferredAnimation.AnimationData alpha;
        Transition.DeferredAnimation.AnimationData scale;
        TransformOrigin transformOrigin;
        ScreenshotRealmProxy enter = this.enter;
        ExitSpec exit = this.exit;
        Transition.DeferredAnimation.AnimationData transformOriginData = null;
        Transition.DeferredAnimation alphaAnimation = this.alphaAnimation;
        if (alphaAnimation != null) {
            alpha = alphaAnimation.animate(new AlphaSpecFunction(enter, exit), new AlphaTargetFunction(enter, exit));
        } else {
            alpha = null;
        }
        Transition.DeferredAnimation scaleAnimation = this.scaleAnimation;
        if (scaleAnimation != null) {
            scale = scaleAnimation.animate(new ScaleSpecFunction(enter, exit), new TransitionValueFunction(enter, 1, exit));
        } else {
            scale = null;
        }

        // While entering, the enter scale's origin wins; otherwise the exit scale's origin does.
        if (this.transition.transitionState.getCurrentState() == VisibilityState.PreEnter) {
            BillingApiClient enterScale = enter.getData().scale;
            if (enterScale != null) {
                transformOrigin = new TransformOrigin(enterScale.transformOrigin);
            } else {
                // When the preferred side has no scale, the other side's origin is used. If
                // neither side has a scale, the origin stays null and is passed on as null.
                BillingApiClient exitScale = exit.getData().scale;
                if (exitScale != null) {
                    transformOrigin = new TransformOrigin(exitScale.transformOrigin);
                } else {
                    transformOrigin = null;
                }
            }
        } else {
            // Any state other than PreEnter takes this branch, so exit is preferred and enter is
            // the fallback.
            BillingApiClient exitScale = exit.getData().scale;
            if (exitScale != null) {
                transformOrigin = new TransformOrigin(exitScale.transformOrigin);
            } else {
                BillingApiClient enterScale = enter.getData().scale;
                if (enterScale != null) {
                    transformOrigin = new TransformOrigin(enterScale.transformOrigin);
                } else {
                    transformOrigin = null;
                }
            }
        }

        Transition.DeferredAnimation transformOriginAnimation = this.transformOriginAnimation;
        if (transformOriginAnimation != null) {
            // Without an origin animation, transformOriginData stays null no matter which origin
            // was chosen above.
            transformOriginData = transformOriginAnimation.animate(TransformOriginSpec.DEFAULT, new TransformOriginTargetFunction(transformOrigin, enter, exit));
        }

        return new TransitionAnimations(alpha, scale, transformOriginData);
    }
}
