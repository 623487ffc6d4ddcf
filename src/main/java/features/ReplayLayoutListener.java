/*
 * Global-layout listener that pushes a Unit signal into the owner's layoutRequests flow when the
 * owner's capture triggers allow layout capture, and otherwise only logs.
 */
package features;

import kotlin.Unit;

import android.view.ViewTreeObserver;

public final class ReplayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SessionReplayFeature owner;

    public ReplayLayoutListener(SessionReplayFeature owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        SessionReplayFeature owner = this.owner;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");

        owner.config.logger.log("📹 FeatureSessionReplay::OnGlobalLayoutListener");

        SessionReplayFeature session;
        if (owner.visibility.captureOnLayout()) {
            session = owner;
        } else {
            session = null;
        }

        if (session != null) {
            // tryEmit never suspends; with the flow's replay of one and SUSPEND, it returns false
            // while a subscriber has not taken the previous signal, and this signal is then
            // dropped.
            owner.layoutRequests.tryEmit(Unit.INSTANCE);
        }
    }
}
