/*
 * Handles the account-selection response on the registration account-choice screen by dismissing
 * the progress dialog first. An error shows an error dialog. Data present logs an event and hands
 * the Session, with the username from the view model, to the fragment's listener.
 */
package app.registration;

import app.billing3.Session;
import app.binding.ServiceErrorMessages;
import app.tordalor.ErrorDialogFragment;
import app.service.ResponseCallback;
import app.tracking.EventTracker;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.unauthenticated.registration.MultipleAccountFragment;
import app.service.ApiResponse;

public final class AccountSelectCallback implements ResponseCallback {
    public final MultipleAccountFragment fragment;

    public AccountSelectCallback(MultipleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        MultipleAccountFragment that = this.fragment;
        // Dismissed before any branch, so the dialog is gone on every outcome.
        that.progressDialog.dismiss();
        ServiceError serviceError = (ServiceError) apiResponse.error;
        if (serviceError != null) {
            String title = that.getString(R.string.registration_error_title);
            ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(title, ServiceErrorMessages.getMessage(that.requireActivity(), serviceError));
            dialog.show(that.getParentFragmentManager(), "error_dialog");
        } else {
            Object data = apiResponse.data;
            if (data != null) {
                EventTracker.logEvent("RegisterSelectAcctVal");
                that.listener.onAccountChosen((Session) data, ((RegisterAccountState) that.viewModel).username);
            } else {
                // Reached when there is neither an error nor data, so serviceError is null here
                // and is still passed to ServiceErrorMessages.getMessage.
                String title = that.getString(R.string.registration_error_title);
                ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(title, ServiceErrorMessages.getMessage(that.requireActivity(), serviceError));
                dialog.show(that.getParentFragmentManager(), "error_dialog");
            }
        }
    }
}
