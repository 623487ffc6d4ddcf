/*
 * Focus listener on the outage form's phone field. When focus leaves, it checks that the entered
 * number has exactly ten digits once separators are stripped; either way it notifies bound field
 * 669 so the view re-evaluates it.
 */
package app.viewmodel;

import app.account.BaseActivity2;
import kotlin.jvm.internal.Intrinsics;

import android.telephony.PhoneNumberUtils;
import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.outage.report.ReportOutageActivity;

public final class PhoneNumberFocusListener implements View.OnFocusChangeListener {
    public final ReportOutageActivity activity;

    public PhoneNumberFocusListener(ReportOutageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = ReportOutageActivity.DEFAULT_VALUE;
        BaseActivity2 activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ReportOutageViewModel viewModel = (ReportOutageViewModel) activity.viewModel;
        // Validate the phone number once the field loses focus
        if (!hasFocus) {
            String str = viewModel.form.phoneNumber;
            // A null number is not checked; for example, "(555) 123-4567" strips to "5551234567",
            // which is ten characters and passes.
            if (str != null && PhoneNumberUtils.stripSeparators(str).length() != 10) {
                viewModel.stringResolver.getString(R.string.outage_ineligible_error, new Object[0]);
                viewModel.notifyFieldChanged(669);
                return;
            }
        }
        viewModel.notifyFieldChanged(669);
    }
}
