/*
 * Routes one service response to one of three handlers, picked by the integer `type` given at
 * construction. Type 0 finishes budget billing enrollment on the old budget billing activity. Type
 * 1 forwards to an account-select callback. Any other value dismisses a move-review fragment's
 * loader and navigates. The `target` object is cast to whichever type that case expects, so `type`
 * and `target` must be created in matching pairs.
 */
package app.billing;

import app.bill.report.TaggedCallback;

import analytics.Analytics;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.budgetbill.OldBudgetBillingActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveReviewSubmitFragment;
import app.service.ApiResponse;

import common.BillingAnalyticsEvents;
import app.binding.ServiceErrorMessages;

import app.tracking.EventTracker;

import app.base.Environments;
import app.config.service.Brand;
import app.tordalor.ErrorDialog;
import app.registration.AccountSelectCallback;
import app.billing3.Meter;
import dialog.LoadingDialog;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

import app.service.ResponseCallback;

public final class ResultDispatcher implements ResponseCallback {
    public final int type;
    public final Object target;

    /**
     * `type` selects the branch in `onResult`; `target` must be the activity, callback or fragment
     * that branch casts to.
     */
    public ResultDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @java.lang.Override()
    public final void onResult(ApiResponse response) {
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    OldBudgetBillingActivity activity = (OldBudgetBillingActivity) target;
                    boolean successful = response.isSuccessful();
                    BillingAnalyticsEvents events = BillingAnalyticsEvents.INSTANCE;
                    if (successful) {
                        Analytics.logEvent("BudgetBillEnrollComplete");
                        EventTracker.track(events, BillingAnalyticsEvents.Event.enroll_complete);
                        // For this brand, enrollment completes immediately. Other brands submit an
                        // extra meter before reloading.
                        if (Environments.brand == Brand.BGE) {
                            activity.loader.dismiss();
                            activity.reloadData();
                        } else {
                            BudgetBillViewModel viewModel = (BudgetBillViewModel) activity.viewModel;
                            TaggedCallback callback = new TaggedCallback(1, activity);
                            // Set before `submitMeters`; BudgetBillRefreshCallback clears it again
                            // and dismisses the loader when the submission returns.
                            viewModel.setLoading(true);
                            ArrayList list = new ArrayList<>();
                            Meter meter = new Meter();
                            Object[] args = new Object[0];
                            // A single-item list holding one active meter whose serial is a string
                            // resource; it is sent with the account number below.
                            meter.serial = viewModel.resourceProvider.getString(R.string.pref_user_alerts_eEnroll_app, args);
                            meter.active = true;
                            list.add(meter);
                            // Dereferenced without a null check, so `accountInfo` and its account
                            // must already be loaded here.
                            String accountNumber = viewModel.accountInfo.account.accountNumber;
                            BudgetBillRefreshCallback refreshCallback = new BudgetBillRefreshCallback(viewModel, callback);
                            viewModel.repository.submitMeters(accountNumber, list, refreshCallback);
                        }
                    } else {
                        // The loader is dismissed before showing the dialog so it doesn't stay
                        // over the error.
                        activity.loader.dismiss();
                        ErrorDialog.newInstance("Error", ServiceErrorMessages.getMessage(activity, (ServiceError) response.error))
                                .show(activity.getSupportFragmentManager(), "error_dialog");
                        EventTracker.track(events, BillingAnalyticsEvents.Event.network_submit_error);
                    }
                    return;
                }
            case 1:
                ((AccountSelectCallback) target).onResult(response);
                return;
            default:
                {
                    MoveReviewSubmitFragment fragment = (MoveReviewSubmitFragment) target;
                    LoadingDialog loader = fragment.getMFullScreenLoader();
                    loader.dismiss();
                    // Navigating through a fragment that is no longer attached would fail in the
                    // navigation lookup, so navigation is skipped then; the loader is still
                    // dismissed above.
                    if (fragment.isAdded()) {
                        // The destination depends on whether the move view model has a start date.
                        if (fragment.getMoveViewModel().getStartDate() == null) {
                            NavHostFragment.findNavController(fragment).navigate(2131361934, null);
                        } else {
                            NavHostFragment.findNavController(fragment).navigate(2131361932, null);
                        }
                    }
                    return;
                }
        }
    }
}
