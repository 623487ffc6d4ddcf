package app.ui;

import android.content.DialogInterface;

import com.draratix.mobile.ui.common.MainActivity;

/**
 * Dialog cancel listener bound to a {@link MainActivity}; cancelling has no effect.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public CancelListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling does nothing here, and the stored activity is not read.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
