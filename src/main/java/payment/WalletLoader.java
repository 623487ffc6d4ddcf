package payment;

import app.billing3.PaymentCard;
import app.payment.PaymentModel;
import app.service.ResponseCallback;

import app.service.ApiResponse;

import java.util.List;

/** Puts the loaded wallet items into the payment model, selects the default one, then passes the result on. */
public final class WalletLoader implements ResponseCallback<List<PaymentCard>> {
    public final PaymentModel model;
    public final ResponseCallback<?> callback;

    public WalletLoader(PaymentModel model, ResponseCallback<?> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(ApiResponse result) {
        model.loadingWallets = false;
        if (result.isSuccessful() && result.data != null) {
            model.walletItems.clear();
            model.walletItems.addAll((List<PaymentCard>) result.data);
            for (PaymentCard card : model.walletItems) {
                if (card.isDefault && model.selectedCard == null) model.selectWallet(card);
            }
        }
        model.notifyFieldChanged(480);
        callback.onResult(result);
    }
}
