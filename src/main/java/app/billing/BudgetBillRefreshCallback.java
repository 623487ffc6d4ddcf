/*
 * Refreshes the budget billing screen once a meter submission returns. The activity is read from
 * the holder's `keep` field and cast to the old budget billing activity. The loading flag is
 * cleared first. The success and failure branches then take the same two steps: dismiss the loader
 * and reload the screen.
 */
package app.billing;

import com.draratix.mobile.ui.billing.budgetbill.OldBudgetBillingActivity;
import app.service.ApiResponse;

import java.util.List;

import app.bill.report.TaggedCallback;
import app.billing3.Meter;

import app.service.ResponseCallback;

/**
 * Built by the enrollment dispatcher as the callback for `submitMeters`. The activity holder given
 * here must carry the activity in `keep`.
 */
public final class BudgetBillRefreshCallback implements ResponseCallback<List<Meter>> {
    public final BudgetBillViewModel viewModel;
    public final TaggedCallback activityRef;

    public BudgetBillRefreshCallback(BudgetBillViewModel viewModel, TaggedCallback activityRef) {
        this.viewModel = viewModel;
        this.activityRef = activityRef;
    }

    @java.lang.Override()
    public final void onResult(ApiResponse response) {
        // Cleared before looking at the result, so the flag is reset whatever the outcome.
        this.viewModel.setLoading(false);
        boolean successful = response.isSuccessful();
        OldBudgetBillingActivity activity = (OldBudgetBillingActivity) this.activityRef.keep;
        if (successful) {
            activity.loader.dismiss();
            activity.reloadData();
        } else {
            activity.loader.dismiss();
            activity.reloadData();
        }
    }
}
