/*
 * Handles the SecurityQuestionFragment's response. It dismisses the progress dialog, then calls
 * the listener's onQuestionsValid on success, or otherwise shows a registration error dialog whose
 * text comes from the ServiceError.
 */
package app.registration;

import app.binding.ServiceErrorMessages;
import app.tordalor.ErrorDialog;
import app.service.ResponseCallback;
import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.unauthenticated.registration.SecurityQuestionFragment;
import app.service.ApiResponse;

public final class RegistrationResponseHandler implements ResponseCallback {
    public final SecurityQuestionFragment fragment;

    public RegistrationResponseHandler(SecurityQuestionFragment securityQuestionFragment) {
        this.fragment = securityQuestionFragment;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        SecurityQuestionFragment securityQuestionFragment = this.fragment;
        securityQuestionFragment.progressDialog.dismiss();
        if (apiResponse.isSuccessful()) {
            securityQuestionFragment.listener.onQuestionsValid();
            return;
        }
        ServiceError serviceError = (ServiceError) apiResponse.error;
        // A failed response without a ServiceError only closes the progress dialog and shows no
        // message.
        if (serviceError != null) {
            ErrorDialog.newInstance(securityQuestionFragment.getString(R.string.registration_error_title), ServiceErrorMessages.getErrorMessage(securityQuestionFragment.requireActivity(), serviceError)).show(securityQuestionFragment.getParentFragmentManager(), "error_dialog");
        }
    }
}
