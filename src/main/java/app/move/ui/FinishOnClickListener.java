/*
 * Dialog button handler that finishes the activity hosting an AccountSelectionFragment; the
 * not-found dialog in AccountLookupCallback uses it for its negative button.
 */
package app.move.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.draratix.mobile.ui.unauthenticated.moving.move_service.AccountSelectionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final AccountSelectionFragment fragment;

    public FinishOnClickListener(AccountSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        AccountSelectionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        // The activity is null once the fragment is detached, and then the click does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
