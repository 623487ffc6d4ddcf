/*
 * Handles a click by kind: kind 0 asks a PaymentActivity's PaymentModel to select option 0, kind 1
 * refreshes a HomeFragment's presenter, and any other kind delegates to
 * AlertPreferencesActivity.onDaysBeforeButtonClick. The target is cast to the type each kind
 * expects.
 */
package app.payment;

import android.view.View;

import app.home.HomeFragment;
import app.home.HomePresenter;

import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                PaymentActivity activity = (PaymentActivity) obj;
                ((PaymentModel) activity.viewModel).selectOption(0);
                return;
            case 1:
                HomePresenter presenter = (HomePresenter) ((HomeFragment) obj).viewModel;
                // The refresh is started before the refreshing flag is set to true.
                presenter.refresh();
                presenter.refreshing.set(true);
                return;
            default:
                ((AlertPreferencesActivity) obj).onDaysBeforeButtonClick(view);
                return;
        }
    }
}
