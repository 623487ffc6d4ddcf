/*
 * Clears the view model's loading flag, then hands the same response to an unenroll callback.
 * Because of this order the flag is already off when the delegate dismisses the loader or shows an
 * error dialog.
 */
package app.billing;

import app.service.ApiResponse;

import app.service.ResponseCallback;

public final class LoadingResetCallback implements ResponseCallback {
    public final BudgetBillViewModel viewModel;
    public final UnenrollCallback delegate;

    public LoadingResetCallback(BudgetBillViewModel viewModel, UnenrollCallback delegate) {
        this.viewModel = viewModel;
        this.delegate = delegate;
    }

    @java.lang.Override()
    public final void onResult(ApiResponse response) {
        viewModel.setLoading(false);
        delegate.onResult(response);
    }
}
