/*
 * Dialog button listener whose click only reads a static constant and changes no state of the
 * dialog or screen.
 */
package app.move.ui;

import android.content.DialogInterface;

import com.draratix.mobile.ui.unauthenticated.moving.move_service.UnauthMoveServiceActivity;

public final class NoOpDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int defaultCode = UnauthMoveServiceActivity.DEFAULT_CODE;
    }
}
