/*
 * Logs a confirmation number and then passes the response on to another result handler. On a
 * successful response the memo text is written as a debug line with an empty format-argument
 * array. In both outcomes the loading flag is cleared first and the same response is forwarded
 * afterwards.
 */
package app.billing;

import app.service.ApiResponse;

import java.util.concurrent.atomic.AtomicInteger;

import app.billing3.Memo;

import app.service.ResponseCallback;

import timber.log.Timber;

public final class ConfirmationCallback implements ResponseCallback {
    public final Object next;
    public final Object viewModel;

    // The no-argument form holds two counters in place of the view model and the next callback
    public ConfirmationCallback() {
        next = new AtomicInteger();
        viewModel = new AtomicInteger();
    }

    @java.lang.Override()
    public void onResult(ApiResponse response) {
        ((BudgetBillViewModel) viewModel).setLoading(false);
        // Failed responses skip the log line but are still forwarded below.
        if (response.isSuccessful()) {
            String message = "Confirmation number: " + ((Memo) response.data).text;
            Object[] args = new Object[0];
            Timber.d(message, args);
        }
        ((ResultDispatcher) next).onResult(response);
    }

    /**
     * The view model and the next handler are stored untyped, so `onResult` casts them back.
     */
    public ConfirmationCallback(BudgetBillViewModel viewModel, ResultDispatcher next) {
        this.viewModel = viewModel;
        this.next = next;
    }
}
