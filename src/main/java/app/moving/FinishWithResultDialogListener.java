/*
 * Dialog button listener that closes the move-service activity, ignoring which button was pressed.
 * When the view model reports local data, it first sets RESULT_OK with IS_MOVE_REQUEST_PROCESSED
 * true so the calling screen can see the request was handled; otherwise it finishes without
 * setting a result here.
 */
package app.moving;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity;

public final class FinishWithResultDialogListener implements DialogInterface.OnClickListener {
    public final MoveServiceActivity activity;

    public FinishWithResultDialogListener(MoveServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MoveServiceActivity activity = this.activity;
        if (activity.getMViewModel().getUseLocalData()) {
            Intent data = new Intent();
            data.putExtra("com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED", true);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
