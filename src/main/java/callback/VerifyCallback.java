package callback;

import K5.AccountLookupState;
import app.service.ResponseCallback;
import app.tordalor.ErrorDialogFragment;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity;
import app.service.ApiResponse;

/**
 * Answer to AccountLookupActivity's phone-and-PIN lookup: a match moves on to the one-time code
 * (attempts becomes 1 and the code is sent); no account for the phone and last four shows the
 * account-not-found message, anything else the general error.
 */
public final class VerifyCallback implements ResponseCallback {
    public final int kind;
    public final AccountLookupActivity activity;

    public VerifyCallback(int kind, AccountLookupActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful() && response.data != null) {
            ((AccountLookupState) activity.viewModel).attempts = 1;
            activity.sendPhoneCode();
            return;
        }
        boolean notFound = response.error != null && "FN-ACCT-NOTFOUND".equals(((ServiceError) response.error).code);
        ErrorDialogFragment.create(activity.getString(notFound ? R.string.lookup_failure_title : R.string.mfa_error_title), activity.getString(notFound ? R.string.lookup_failure_message : R.string.mfa_error_message)).show(activity.getSupportFragmentManager(), "error_dialog");
    }
}
