/*
 * One callback class whose kind field picks the behaviour. Kind 0 stores the returned Credentials
 * on a PaymentStatusViewModel and raises property 974. Any other kind dismisses an
 * OldBudgetBillingActivity's progress dialog and refreshes its views.
 */
package app.bill.report;

import com.draratix.mobile.ui.billing.budgetbill.OldBudgetBillingActivity;
import app.service.ApiResponse;

import app.billing3.Credentials;

import app.service.ResponseCallback;

public final class TaggedCallback implements ResponseCallback {

    public final int kind;

    /**
     * Its type must match what kind expects, or the casts throw ClassCastException.
     */
    public final Object keep;

    public TaggedCallback(int kind, Object keep) {
        this.kind = kind;
        this.keep = keep;
    }

    @Override
    public void onResult(ApiResponse response) {
        switch (kind) {
            case 0: {
                Credentials credentials = (Credentials) response.data;
                PaymentStatusViewModel viewModel = (PaymentStatusViewModel) keep;
                viewModel.credentials = credentials;
                viewModel.notifyPropertyChanged(974);
                return;
            }
            default: {
                OldBudgetBillingActivity settingsActivity = (OldBudgetBillingActivity) keep;
                settingsActivity.progressDialog.dismiss();
                settingsActivity.updateViews();
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 3 treats keep as a String label.
        switch (kind) {
            case 3:
                return (String) keep;
            default:
                return super.toString();
        }
    }
}
