/*
 * Routes a service response according to kind. Kind 0 completes a home profile save on the
 * activity. Every other kind hands the response to a WebPageLoader. The target must match the
 * kind, because it is cast without any check.
 */
package homeprofile.dialogs;

import app.binding.AnalyticsKeys;
import app.binding.ServiceErrorMessages;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.usage.home_profile.HomeProfileActivity;
import app.service.ApiResponse;

import app.tordalor.ErrorDialogFragment;

import dialog.LoadingDialog;

import app.service.ResponseCallback;

import app.tracking.EventTracker;

import analytics.Analytics;

import app.webview.WebPageLoader;

public final class ResponseHandler implements ResponseCallback {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onResult(ApiResponse response) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                HomeProfileActivity activity = (HomeProfileActivity) target;
                LoadingDialog loader = activity.fullScreenLoader;
                // The loader is dismissed before the result is inspected, so it closes on both
                // success and failure.
                loader.dismiss();
                // When isSuccessful() is true, the confirmation is logged and tracked, a message is shown and
                // the screen closes.
                if (response.isSuccessful()) {
                    Analytics.logEvent("HomeProfileConfirmation");
                    EventTracker.track(AnalyticsKeys.homeProfileNetworkComplete);
                    activity.showMessage(activity.getString(R.string.home_profile_saved));
                    activity.finish();
                } else if (!activity.isFinishing()) {
                    ErrorDialogFragment.newInstance("Error", ServiceErrorMessages.getMessage(activity, (ServiceError) response.error))
                            .show(activity.getSupportFragmentManager(), "error_dialog");
                }
                return;
            }
            // Any kind other than 0 arrives here.
            default:
                ((WebPageLoader) target).onResult(response);
        }
    }
}
