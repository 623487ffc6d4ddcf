/*
 * Dialog button listener that closes the activity hosting the identity verification fragment. When
 * the fragment is no longer attached, getActivity returns null and the click does nothing.
 */
package app.move.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.draratix.mobile.ui.unauthenticated.moving.move_service.MoveUnauthenticatedIdentityVerifyFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final MoveUnauthenticatedIdentityVerifyFragment fragment;

    public DismissDialogListener(MoveUnauthenticatedIdentityVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = fragment.getActivity();
        if(activity != null) {
            activity.finish();
        }

    }
}
