/*
 * Applies a choice from the days-before-due list to the AutoPay settings presenter and marks the
 * settings as changed.
 */
package app.billing.flow;

import android.content.DialogInterface;

import com.draratix.mobile.ui.billing.autopay.AutoPaySettingsActivity;

public final class DueDateChoiceListener implements DialogInterface.OnClickListener {
    public final AutoPaySettingsActivity activity;

    public DueDateChoiceListener(AutoPaySettingsActivity t) {
        this.activity = t;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = AutoPaySettingsActivity.NO_SELECTION;
        AutoPaySettingsActivity autoPaySettingsActivity = this.activity;
        AutoPayOptionsPresenter presenter = (AutoPayOptionsPresenter) autoPaySettingsActivity.viewModel;
        // the chosen list position is zero-based, the stored day count is not
        int days = presenter.selectedDays = i + 1;
        // The model and selectedDays get the same value, so switching the schedule away and back
        // restores this pick. For example, the third item, at position 2, stores 3 days.
        presenter.info.paymentDaysBeforeDue = days;
        // Revalidation runs before the notification, so the error state matches the new offset.
        presenter.validateAmount();
        presenter.notifyFieldChanged(630);
        ((AutoPayOptionsPresenter) autoPaySettingsActivity.viewModel).changed = true;
    }
}
