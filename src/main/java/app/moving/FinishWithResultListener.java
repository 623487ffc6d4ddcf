/*
 * Dialog button listener that finishes the move-service activity for any button. With local data
 * in use it returns RESULT_OK and an IS_MOVE_REQUEST_PROCESSED extra of true before finishing;
 * without local data it only finishes, leaving whatever result was set earlier.
 */
package app.moving;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity;

public final class FinishWithResultListener implements DialogInterface.OnClickListener {
    public final MoveServiceActivity activity;

    public FinishWithResultListener(MoveServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MoveServiceActivity activity = this.activity;
        if (activity.getMViewModel().getUseLocalData()) {
            Intent intent = new Intent();
            intent.putExtra("com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED", true);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            activity.finish();
        }
    }

}
