package app.billing2;

import app.billing3.BudgetBillingInfo;
import app.service.ResponseCallback;

import com.draratix.mobile.service.ServiceError;
import app.service.ApiResponse;

/**
 * Stores budget billing info or the service error code on the list model, then ends its loading
 * state.
 */
public final class AccountInfoCallback implements ResponseCallback {
    public final ListModel model;

    public AccountInfoCallback(ListModel model) {
        this.model = model;
    }

    @Override
    public final void onResult(ApiResponse result) {
        ListModel model = this.model;
        if (result.isSuccessful()) {
            model.budgetInfo = (BudgetBillingInfo) result.data;
        } else {
            ServiceError error = (ServiceError) result.error;
            if (error != null) {
                // Writes into the existing budgetInfo, so that object must already be set before
                // a failed response arrives; the budget flow reads the code as its ineligibility.
                model.budgetInfo.setIneligibilityCode(error.code);
            }
        }
        // Runs on every path, so the loading state always ends even when there is no error object.
        model.accountInfoLoading = false;
        model.notifyFieldChanged(139);
    }
}
