package wallet;

import app.account.ObservableViewModel;
import app.billing3.PaymentCard;
import app.service.StringResolver;

/**
 * One saved payment method as the wallet screen lists it: the card, whether it can be edited, whether
 * expiry greys it out, and whether it is the one chosen.
 */
public final class WalletResult extends ObservableViewModel {
    public final PaymentCard paymentMethod;
    public final StringResolver strings;
    public boolean editable;
    public boolean checkExpiry;
    public boolean selected;

    public WalletResult(PaymentCard paymentMethod, StringResolver strings, boolean editable, boolean checkExpiry) {
        this.paymentMethod = paymentMethod;
        this.strings = strings;
        this.editable = editable;
        this.checkExpiry = checkExpiry;
    }

    public boolean isExpired() {
        return paymentMethod.isExpired;
    }

    public String displayName() {
        return paymentMethod.getNickname();
    }
}
