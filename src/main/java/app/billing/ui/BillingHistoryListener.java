/*
 * Wraps a response callback so that the view model's loading state is cleared before the response
 * goes on to the real callback.
 */
package app.billing.ui;

import app.messaging2.BarGraphAccessibility;

import app.service.ApiResponse;

import app.service.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BillingHistoryListener implements ResponseCallback {
    public final BillingHistoryViewModel viewModel;
    public final BarGraphAccessibility callback;

    public BillingHistoryListener(BillingHistoryViewModel billingHistoryViewModel, BarGraphAccessibility barGraphAccessibility) {
        this.viewModel = billingHistoryViewModel;
        this.callback = barGraphAccessibility;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse apiResponse) {
        BillingHistoryViewModel billingHistoryViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(billingHistoryViewModel, "this$0");
        BarGraphAccessibility barGraphAccessibility = this.callback;
        // Throws NullPointerException on a null response, before loading is cleared, so the view
        // model would stay in its loading state.
        Intrinsics.checkNotNullParameter(apiResponse, "it");
        billingHistoryViewModel.setLoading(false);
        barGraphAccessibility.onResult(apiResponse);
    }
}
