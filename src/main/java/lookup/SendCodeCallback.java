package lookup;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import K5.AccountLookupState;
import app.service.ResponseCallback;
import app.tordalor.ErrorDialogFragment;
import app.ui.binding.AbstractEditFieldBinding;

import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity;
import com.google.android.gms.internal.measurement.B_2;

/**
 * Answer to AccountLookupActivity's send-code request: once the code is sent, the code field (ending
 * in the phone's last four digits) is shown under the form, otherwise the error dialog.
 */
public final class SendCodeCallback implements ResponseCallback {
    public final int kind;
    public final AccountLookupActivity activity;

    public SendCodeCallback(int kind, AccountLookupActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(B_2 response) {
        activity.progressDialog.dismiss();
        if (!response.a()) {
            ErrorDialogFragment.newInstance(activity.getString(2132019469), activity.getString(2132019470)).show(activity.getSupportFragmentManager(), "error_dialog");
            return;
        }
        AccountLookupState state = (AccountLookupState) activity.viewModel;
        if (activity.binding == null) {
            activity.binding = DataBindingUtil.inflate(activity.getLayoutInflater(), 2131558517, (ViewGroup) activity.findViewById(2131362206), true);
            activity.binding.setSubtitle(state.phoneNumber.substring(state.phoneNumber.length() - 4));
            activity.binding.setFieldModel(state);
        }
        state.resendRequested = activity.loading;
        state.notifyFieldChanged(692);
        activity.loading = false;
        state.codeExpired = false;
        state.notifyFieldChanged(457);
        activity.binding.hintView.setTextColor(ContextCompat.getColor(activity, 2131100465));
    }
}
