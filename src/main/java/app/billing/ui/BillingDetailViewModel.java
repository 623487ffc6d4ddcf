package app.billing.ui;

import java.text.NumberFormat;

import app.billing3.Activity2;
import app.billing3.Formats;
import app.service.PreferenceApi;
import app.service.StringResolver;
import base.BaseViewModel;
import com.draratix.mobile.DraratixMobileApplication;

/**
 * The model of one account activity entry's detail screen: the entry, the account it belongs to,
 * and the payment service that cancels it while it is pending.
 */
public class BillingDetailViewModel extends BaseViewModel {
    public final Activity2 billingItem;
    public final String accountNumber;
    public final NumberFormat currencyFormat = Formats.currencyFormat;
    public final PreferenceApi paymentService = DraratixMobileApplication.serviceFactory.getPreferenceApi();
    public final StringResolver stringResourceService = DraratixMobileApplication.serviceFactory.getStringResolver();

    public BillingDetailViewModel(Activity2 billingItem) {
        this.billingItem = billingItem;
        this.accountNumber = billingItem.accountId;
    }

    public Activity2 getBillingItem() {
        return billingItem;
    }

    public NumberFormat getCurrencyFormat() {
        return currencyFormat;
    }

    public StringResolver getStringResourceService() {
        return stringResourceService;
    }

    /** The last four digits of the wallet item the payment was made from, or null. */
    public String getCardNumberEndDigits() {
        String number = billingItem.getCardNumber();
        return number == null ? null : number.substring(Math.max(0, number.length() - 4));
    }

    /** The payment the entry stands for: its id and amount. */
    public PaymentDetails getPaymentDetails() {
        return new PaymentDetails(billingItem.id, billingItem.amount);
    }

    public static final class PaymentDetails {
        public final String paymentId;
        public final double amount;

        public PaymentDetails(String paymentId, double amount) {
            this.paymentId = paymentId;
            this.amount = amount;
        }
    }
}
