/*
 * Handles the account lookup reply for the confirm-account form. It dismisses the progress dialog,
 * then either shows an error dialog or passes the fragment's listener a request built from
 * LookupFormState together with the returned account list.
 */
package K5;

import app.tordalor.ErrorDialogFragment;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.unauthenticated.forgot_username.ConfirmAccountFragment;
import app.service.ApiResponse;

import java.util.List;

import app.service.ResponseCallback;

public final class AccountsResponseListener implements ResponseCallback {
    public final ConfirmAccountFragment form;

    public AccountsResponseListener(ConfirmAccountFragment confirmAccountFragment) {
        this.form = confirmAccountFragment;
    }

    @Override
    public final void onResult(ApiResponse response) {
        ConfirmAccountFragment fragment = this.form;
        // Dismissed first, so the dialog closes on every path, success or error.
        fragment.progressDialog.dismiss();
        ServiceError serviceError = (ServiceError) response.error;
        if (serviceError != null) {
            // This is an exact, case-sensitive match. Only this code gets the protected-account
            // message, and that dialog has no title.
            if (serviceError.code.equals("FN-ACCT-PROTECTED")) {
                ErrorDialogFragment.create(null, fragment.getString(R.string.error_account_protected)).show(fragment.getParentFragmentManager(), "error_dialog");
            } else {
                ErrorDialogFragment.create(fragment.getString(R.string.lookup_failure_title), fragment.getString(R.string.lookup_failure_message)).show(fragment.getParentFragmentManager(), "error_dialog");
            }
        } else {
            Object accountList = response.data;
            // A reply with neither an error nor data is treated as a lookup failure and gets the
            // generic dialog.
            if (accountList != null) {
                // The request is rebuilt from the form's current fields at reply time, not from
                // the values captured when the lookup was sent.
                fragment.listener.onAccountsLoaded(((LookupFormState) fragment.viewModel).buildRequest(), (List) accountList);
            } else {
                ErrorDialogFragment.create(fragment.getString(R.string.lookup_failure_title), fragment.getString(R.string.lookup_failure_message)).show(fragment.getParentFragmentManager(), "error_dialog");
            }
        }
    }
}
