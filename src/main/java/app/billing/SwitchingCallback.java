/*
 * Acts as a response callback and a survey event listener, with its behaviour picked by `type`.
 * Type 0 stores a budget billing fetch result into a BudgetBillViewModel, recording either the
 * data or an error message. Every other type reads a settings response for a bill view fragment.
 * Depending on which flag is set, that branch opens the maintenance screen, shows an outage
 * notice, or reloads the bill comparison. `target` is cast to whatever the running branch or
 * `onEvent` needs, so it must match how the instance is used.
 */
package app.billing;

import app.billing2.BillComparisonViewModel;
import app.billing2.BillViewFragment;
import app.billing2.ListModel;

import app.billing3.BudgetBillingInfo;
import app.billing3.Settings2;

import app.survey.EventListener;
import app.survey.SurveyEventLogger;

import app.service.ResponseCallback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;
import app.service.ApiResponse;

import java.io.Serializable;

public final class SwitchingCallback implements ResponseCallback, EventListener {
    public final int type;
    /**
     * Not final, unlike `type`, and left null by the no-argument constructor.
     */
    public Object target;

    public SwitchingCallback() {
        type = 3;
    }

    @java.lang.Override()
    public void onResult(ApiResponse response) {
        switch (this.type) {
            case 0:
                {
                    ServiceError error = (ServiceError) response.error;
                    BudgetBillViewModel viewModel = (BudgetBillViewModel) target;
                    // Success is judged by the absence of an error object, not by `isSuccessful`.
                    if (error == null) {
                        viewModel.errorMessage = "";
                        viewModel.budgetData = (BudgetBillingInfo) response.data;
                        // Two notifications are raised after the new data is stored so that bound
                        // views reread it.
                        viewModel.notifyPropertyChanged(0);
                        viewModel.notifyPropertyChanged(138);
                        // Set after the notifications, so observers reacting to them still see the
                        // old flag value.
                        viewModel.dataLoaded = true;
                    } else {
                        viewModel.errorMessage = "Error Loading Budget Billing Data";
                        viewModel.dataLoaded = false;
                    }
                    // Reset on both paths, then announced once, so the fetch indicator always
                    // clears.
                    viewModel.fetching = false;
                    viewModel.notifyPropertyChanged(484);
                    return;
                }
            default:
                {
                    Object data = response.data;
                    BillViewFragment fragment = (BillViewFragment) target;
                    // The flags are checked in order and only the first one set is acted on. For
                    // example, a response with both maintenance and partial outage set only starts
                    // the maintenance screen, and no notice flag changes.
                    if (data != null && ((Settings2) data).maintenance) {
                        Intent intent = new Intent(fragment.getContext(), MaintenanceActivity.class);
                        // The whole settings response is passed to the maintenance screen as a
                        // Serializable extra.
                        intent.putExtra("com.draratix.mobile.ui.common.maintenance.MaintenanceActivity.MaintenanceResponse",
                                (Serializable) response.data);
                        fragment.startActivity(intent);
                    } else if (data != null && ((Settings2) data).partialOutage) {
                        ListModel viewModel = (ListModel) fragment.viewModel;
                        viewModel.outageNotice = true;
                        viewModel.notifyPropertyChanged(509);
                    } else if (data != null && ((Settings2) data).refreshRequired) {
                        ((ListModel) fragment.viewModel).refreshRequired = true;
                        ((ListModel) fragment.viewModel).loadComparison(true, false);
                    } else {
                        // No flags set, or no data: the outage notice is cleared and the
                        // comparison loads normally.
                        ListModel viewModel = (ListModel) fragment.viewModel;
                        viewModel.outageNotice = false;
                        viewModel.notifyPropertyChanged(509);
                        ((ListModel) fragment.viewModel).loadComparison(true, false);
                    }
                    return;
                }
        }
    }

    @java.lang.Override()
    public void onEvent(java.lang.String origin, java.lang.String name, android.os.Bundle bundle) {
        // Only calls with an empty or null origin are accepted; any named origin throws before
        // anything is logged.
        boolean empty = TextUtils.isEmpty(origin);
        SurveyEventLogger logger = (SurveyEventLogger) target;
        if (!empty) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        // Logs the bundle under the fixed origin "auto" and event "_err", stamped with the current
        // wall-clock time.
        logger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    public SwitchingCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
