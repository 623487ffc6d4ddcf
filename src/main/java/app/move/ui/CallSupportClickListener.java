/*
 * Dialog button listener that opens the phone dialer from its host fragment with a fixed number
 * filled in. The DIAL action only fills in the number and does not place the call, so no call
 * permission is needed.
 */
package app.move.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.draratix.mobile.ui.unauthenticated.moving.move_service.MoveUnauthenticatedIdentityVerifyFragment;

public final class CallSupportClickListener implements DialogInterface.OnClickListener {

    public final MoveUnauthenticatedIdentityVerifyFragment fragment;

    public CallSupportClickListener(MoveUnauthenticatedIdentityVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:18005550100"));
        fragment.startActivity(intent);
    }
}
