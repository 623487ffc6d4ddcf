/*
 * Dialog button handler that closes the AutoPay settings screen, whichever button index is passed.
 */
package app.billing.flow;

import android.content.DialogInterface;

import com.draratix.mobile.ui.billing.autopay.AutoPaySettingsActivity;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final AutoPaySettingsActivity activity;

    public FinishDialogListener(AutoPaySettingsActivity t) {
        this.activity = t;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
