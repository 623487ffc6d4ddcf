/*
 * Dialog button handler that finishes the activity hosting an AccountSelectionFragment, whichever
 * dialog or button fired it.
 */
package app.move.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.draratix.mobile.ui.unauthenticated.moving.move_service.AccountSelectionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CloseDialogListener implements DialogInterface.OnClickListener {

    public final AccountSelectionFragment fragment;

    public CloseDialogListener(AccountSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        AccountSelectionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, and then the click does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
