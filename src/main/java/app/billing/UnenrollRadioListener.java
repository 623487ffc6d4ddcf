/*
 * Enables the unenroll activity's button as soon as any radio option with a positive id is
 * checked.
 */
package app.billing;

import app.account.BaseActivity;

import android.widget.RadioGroup;

import com.draratix.mobile.ui.billing.budgetbill.UnenrollBudgetBillActivity;

public final class UnenrollRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final UnenrollBudgetBillActivity activity;

    public UnenrollRadioListener(UnenrollBudgetBillActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override()
    public final void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        BaseActivity activity = this.activity;
        // RadioGroup reports -1 when the check is cleared, so clearing leaves the button as it
        // was. The listener itself never disables it.
        if (checkedId > 0) {
            activity.setButtonEnabled(true);
        }
    }
}
