/*
 * Routes a click by kind: kind 0 asks the PaymentActivity's PaymentModel to select option 3, and
 * any other kind passes the view to AlertPreferencesActivity.onBillingHeaderClicked. The activity
 * given to the constructor must match the kind, since each branch casts it.
 */
package app.payment;

import android.view.View;

import app.account.BaseActivity;

import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;

public final class BillingHeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public BillingHeaderClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind != 0) {
            ((AlertPreferencesActivity) this.activity).onBillingHeaderClicked(view);
        } else {
            PaymentActivity paymentActivity = (PaymentActivity) this.activity;
            ((PaymentModel) paymentActivity.viewModel).selectOption(3);
        }
    }
}
