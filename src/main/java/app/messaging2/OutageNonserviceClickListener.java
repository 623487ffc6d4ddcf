package app.messaging2;

import android.app.Activity;

import app.binding.ServiceErrorMessages;
import app.service.ResponseCallback;
import app.tordalor.ErrorDialogFragment;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.history.AccountActivityDetailsActivity;
import app.service.ApiResponse;
import dialog.LoadingDialog;

/**
 * The answer to a request a screen sent; kind 1 is the account activity detail screen's pending
 * payment cancellation: the loader closes, then the screen closes on success or shows the error.
 */
public final class OutageNonserviceClickListener implements ResponseCallback {
    public final int kind;
    public final Object target;

    public OutageNonserviceClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(ApiResponse result) {
        AccountActivityDetailsActivity activity = (AccountActivityDetailsActivity) target;
        LoadingDialog loader = activity.getTracker();
        if (loader != null) {
            loader.dismiss();
        }
        if (result.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ErrorDialogFragment.newInstance(null, ServiceErrorMessages.getErrorMessage(activity, (ServiceError) result.error))
                    .show(activity.getSupportFragmentManager(), "error_dialog");
        }
    }
}
