/*
 * Scroll listener that feeds both of the owner's request flows: one scroll event can emit a layout
 * signal and a scroll signal, each gated by its own capture trigger.
 */
package features;

import kotlin.Unit;

import I0.CaptureTriggers;

import android.view.ViewTreeObserver;

public final class ReplayScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final SessionReplayFeature owner;

    public ReplayScrollListener(SessionReplayFeature owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        SessionReplayFeature owner = this.owner;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");

        owner.config.logger.log("📹  FeatureSessionReplay::OnScrollChangedListener");

        CaptureTriggers visibility = owner.visibility;
        SessionReplayFeature session = visibility.captureOnLayout() ? owner : null;

        if (session != null) {
            owner.layoutRequests.tryEmit(Unit.INSTANCE);
        }

        // Checked independently of the layout trigger, so one scroll can send either signal, both,
        // or neither.
        session = visibility.captureOnScroll() ? owner : null;

        if (session != null) {
            owner.scrollRequests.tryEmit(Unit.INSTANCE);
        }
    }
}
