package callbacks;

import com.draratix.mobile.R;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import K5.LookupFormState;
import app.base.Environments;
import app.billing3.SessionInfo;
import app.config.service.Brand;
import app.service.ResponseCallback;
import app.tordalor.ErrorDialog;

import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.unauthenticated.forgot_username.ValidateAccountFragment;
import app.service.ApiResponse;

/**
 * Answer to the forgot-username lookup of ValidateAccountFragment: the usernames found (one per
 * username) go to the listener; several accounts (FN-MULTI-ACCT-FOUND, or more than one for BGE)
 * go on to the account confirmation; other errors show a dialog.
 */
public final class LookupResponseHandler implements ResponseCallback {
    public final int kind;
    public final ValidateAccountFragment fragment;

    public LookupResponseHandler(int kind, ValidateAccountFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResponse response) {
        if (fragment.getProgressDialog() != null) fragment.getProgressDialog().dismiss();
        LookupFormState form = (LookupFormState) fragment.viewModel;
        ServiceError error = (ServiceError) response.error;
        List accounts = (List) response.data;
        if (error == null && accounts != null) {
            HashSet<String> seen = new HashSet<>();
            ArrayList<SessionInfo> unique = new ArrayList<>();
            for (Object each : accounts) if (seen.add(((SessionInfo) each).token)) unique.add((SessionInfo) each);
            if (unique.size() > 1 && Environments.brand == Brand.BGE) fragment.getInteractionListener().onSingleAccountFound(form.buildRequest());
            else fragment.getInteractionListener().onMultipleAccountsFound(form.buildRequest(), unique);
        } else if (error != null && "FN-ACCT-PROTECTED".equals(error.code)) {
            ErrorDialog.newInstance(null, fragment.getString(R.string.error_account_protected)).show(fragment.getParentFragmentManager(), "error_dialog");
        } else if (error != null && "FN-MULTI-ACCT-FOUND".equals(error.code)) {
            fragment.getInteractionListener().onSingleAccountFound(form.buildRequest());
        } else {
            ErrorDialog.newInstance(fragment.getString(R.string.lookup_failure_title), fragment.getString(R.string.lookup_failure_message)).show(fragment.getParentFragmentManager(), "error_dialog");
        }
    }
}
