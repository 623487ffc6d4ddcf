/*
 * Applies a card-list response to a PaymentModel and forwards it to the wrapped callback. A
 * success sets cardsLoaded and installs the returned cards, or an empty list when data is null; a
 * failure installs an empty list and clears cardsLoaded.
 */
package app.payment;

import java.util.ArrayList;
import java.util.List;

import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class ListUpdateCallback implements ResponseCallback {
    public final ResponseCallback listener;
    public final PaymentModel owner;

    public ListUpdateCallback(PaymentModel paymentModel, ResponseCallback resultListener) {
        this.owner = paymentModel;
        this.listener = resultListener;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        PaymentModel paymentModel = this.owner;
        if (apiResponse.isSuccessful()) {
            paymentModel.cardsLoaded = true;
            Object object = apiResponse.data;
            List order = object != null ? (List) object : new ArrayList();
            paymentModel.updateCards(order);
        } else {
            paymentModel.updateCards(new ArrayList());
            paymentModel.cardsLoaded = false;
        }
        // The wrapped listener runs before loadingWallets is cleared and field 480 is notified.
        this.listener.onResult(apiResponse);
        paymentModel.loadingWallets = false;
        paymentModel.notifyFieldChanged(480);
    }
}
