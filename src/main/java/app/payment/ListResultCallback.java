/*
 * Applies a card-list response to PaymentState2, then passes it on to the RetryAction. Success
 * marks cards loaded and installs the returned list; failure installs an empty list and clears
 * cardsLoaded.
 */
package app.payment;

import java.util.ArrayList;
import java.util.List;

import app.listeners.RetryAction;
import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class ListResultCallback implements ResponseCallback<List<app.billing3.PaymentCard>> {
    public final RetryAction retryAction;
    public final PaymentState2 state;

    public ListResultCallback(PaymentState2 paymentState, RetryAction retryAction) {
        this.state = paymentState;
        this.retryAction = retryAction;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        PaymentState2 paymentState = this.state;
        if (apiResponse.isSuccessful()) {
            paymentState.cardsLoaded = true;
            Object object = apiResponse.data;
            // A successful response with null data is treated as an empty card list.
            List order = object != null ? (List) object : new ArrayList();
            paymentState.updateCards(order);
        } else {
            paymentState.updateCards(new ArrayList());
            paymentState.cardsLoaded = false;
        }
        this.retryAction.onResult(apiResponse);
        // The fetching flag is cleared and fields 480 and 922 are notified only after the
        // RetryAction has handled the response.
        paymentState.fetchingWallets = false;
        paymentState.notifyFieldChanged(480);
        paymentState.notifyFieldChanged(922);
    }
}
