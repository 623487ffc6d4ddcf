/*
 * Window-focus listener that emits a layout signal on the owner's layoutRequests flow when layout
 * capture is enabled.
 */
package features;

import kotlin.Unit;

import android.view.ViewTreeObserver;

public final class ReplayWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final SessionReplayFeature owner;

    public ReplayWindowFocusListener(SessionReplayFeature owner) {
        this.owner = owner;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        SessionReplayFeature owner = this.owner;

        // Throws before anything is logged if owner is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");

        owner.config.logger.log("📹  FeatureSessionReplay::OnWindowFocusChangeListener");

        SessionReplayFeature session;
        if (owner.visibility.captureOnLayout()) {
            session = owner;
        } else {
            session = null;
        }

        if (session != null) {
            owner.layoutRequests.tryEmit(Unit.INSTANCE);
        }
    }
}
