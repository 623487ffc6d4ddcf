/*
 * Single click listener class whose kind field picks the action and the expected type of target.
 */
package app.stopservice;

import android.app.AlertDialog;
import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity;

import app.model.ConfirmDialogListener;
import app.model.SecuritySettingsFragment;

public final class IndexedClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 handles the stop-service back press, any other kind asks for confirmation in a dialog
        switch (this.kind) {
            default:
                // The target must be a SecuritySettingsFragment here, or the cast throws.
                SecuritySettingsFragment fragment = (SecuritySettingsFragment) this.target;
                fragment.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                builder.setTitle(fragment.getString(R.string.sign_out_title));
                // Because the dialog cannot be cancelled, the user must choose Yes or No to
                // dismiss it.
                builder.setCancelable(false);
                builder.setMessage(fragment.getString(R.string.sign_out_message));
                // Only Yes runs ConfirmDialogListener for the fragment. No passes a null listener
                // and just dismisses.
                builder.setPositiveButton(fragment.getString(R.string.usage_dialog_yes), new ConfirmDialogListener(fragment));
                builder.setNegativeButton(fragment.getString(R.string.usage_dialog_no), null);
                builder.show();
                return;
            case 0:
                int code = StopServiceActivity.INITIAL_STATE;
                // With kind 0 the target must be the StopServiceActivity.
                StopServiceActivity this$0 = (StopServiceActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.handleBackPress();
                return;
        }
    }
}
