package paperless;

import android.content.DialogInterface;

import com.draratix.mobile.ui.billing.paperless.PaperlessBillingActivity;

/** "Leave" in the unsaved-changes dialog: closes the paperless screen without submitting. */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final PaperlessBillingActivity activity;

    public ExitDialogListener(PaperlessBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
