/*
 * Response callback whose kind picks the behaviour. Kind 0 handles the reply to a
 * security-question answer for SecurityQuestionFragment, and any other kind forwards to a wrapped
 * ResponseCallback. ChainedResponseHandler calls this class after notifying the forgot-username
 * state.
 */
package K5;

import com.draratix.mobile.R;
import kotlin.jvm.internal.Intrinsics;
import app.tordalor.ErrorDialogFragment;

import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.unauthenticated.forgot_username.SecurityQuestionFragment;
import app.service.ApiResponse;

import app.service.ResponseCallback;

public final class ResponseDispatcher implements ResponseCallback {
    public final int kind;
    public final Object target;

    public ResponseDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onResult(ApiResponse response) {
        switch (this.kind) {
            case 0:
                SecurityQuestionFragment securityQuestionFragment = (SecurityQuestionFragment) this.target;
                // Dismissed before branching, so the dialog closes on every outcome.
                securityQuestionFragment.progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // On success, the response data is cast to String and shown through the
                    // fragment's listener.
                    securityQuestionFragment.listener.showMessage((String) response.data);
                    return;
                }
                ServiceError error = (ServiceError) response.error;
                // A locked-password code, matched ignoring case, gets its own dialog. Any other
                // failure, including one with no error object, is treated as a wrong answer.
                if (error != null && error.code.equalsIgnoreCase("FN-LOCKED-PWD")) {
                    ErrorDialogFragment errorDialogFragment = ErrorDialogFragment.create(securityQuestionFragment.getString(R.string.error_title), securityQuestionFragment.getString(R.string.error_password_locked));
                    errorDialogFragment.show(securityQuestionFragment.getParentFragmentManager(), "error_dialog");
                    return;
                } else {
                    ForgotUsernameState forgotUsernameState = (ForgotUsernameState) securityQuestionFragment.viewModel;
                    // The message is stored in error and added to messages.
                    forgotUsernameState.error = securityQuestionFragment.getString(R.string.forgot_username_wrong_answer);
                    forgotUsernameState.messages.add(forgotUsernameState.error);
                    // The fields above are assigned directly, so the bound views are notified by
                    // hand.
                    forgotUsernameState.notifyFieldChanged(310);
                    forgotUsernameState.notifyFieldChanged(724);
                    return;
                }
            default:
                ResponseCallback outageNonserviceClickListener = (ResponseCallback) this.target;
                // Only a null check is made, and the response then passes through unchanged.
                Intrinsics.checkNotNullParameter(response, "it");
                outageNonserviceClickListener.onResult(response);
                return;
        }
    }
}
