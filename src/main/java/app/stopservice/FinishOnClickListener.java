/*
 * Dialog button handler that closes the stop-service activity. It finishes the activity whichever
 * button was pressed, since the button index is ignored.
 */
package app.stopservice;

import android.app.Activity;
import android.content.DialogInterface;

import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final StopServiceActivity activity;

    public FinishOnClickListener(StopServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int code = StopServiceActivity.INITIAL_STATE;
        Activity this$0 = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }
}
