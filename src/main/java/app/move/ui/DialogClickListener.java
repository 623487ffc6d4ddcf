/*
 * Dialog button handler whose action depends on kind. Kind 0 opens the phone dialer from an
 * AccountSelectionFragment. Any other kind records an exit event and finishes a
 * StopServiceActivity. The target object must match the kind, or the cast throws
 * ClassCastException.
 */
package app.move.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.AccountSelectionFragment;

import analytics.Analytics;
import app.binding.AnalyticsConstants;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object fragment;

    public DialogClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (kind) {
            case 0:
                AccountSelectionFragment accountSelectionFragment = (AccountSelectionFragment) fragment;
                Intrinsics.checkNotNullParameter(accountSelectionFragment, "this$0");
                // ACTION_DIAL only fills the dialer with the fixed number and the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:18005550100"));
                accountSelectionFragment.startActivity(intent);
                return;
            default:
                int i2 = StopServiceActivity.INITIAL_STATE;
                StopServiceActivity stopServiceActivity = (StopServiceActivity) fragment;
                Intrinsics.checkNotNullParameter(stopServiceActivity, "this$0");
                // The exit event is recorded before the activity finishes, while the activity
                // still exists.
                Analytics.track(AnalyticsConstants.CATEGORY, AnalyticsConstants.ActionEvent.exit);
                stopServiceActivity.finish();
                return;
        }
    }
}
