/*
 * Dialog click handler with no effect beyond the dialog's own handling of the press.
 */
package app.stopservice;

import android.content.DialogInterface;

import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int code = StopServiceActivity.INITIAL_STATE;
    }
}
