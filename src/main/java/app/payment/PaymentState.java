/*
 * Mutable view-model state for the payment review screen. It holds the account balance, the
 * payment and its method, contact numbers, and screen flags. Two derived checks read this state
 * directly.
 */
package app.payment;

import app.account.ObservableViewModel;
import app.billing3.AccountDetails;
import app.billing3.BillingBalance;
import app.billing3.MeterReading;
import app.billing3.Transaction;
import app.service.PreferenceApi;
import app.service.StringResolver;

import java.util.ArrayList;

public final class PaymentState extends ObservableViewModel {
    public ArrayList errors;
    public BillingBalance account;
    public Transaction paymentDetails;
    public AccountDetails paymentMethod;
    public MeterReading paymentType;
    public PreferenceApi paymentClient;
    public StringResolver paymentService;
    public String confirmationNumber;
    public String primaryNumber;
    public String secondaryNumber;
    public String secondaryEmail;
    public boolean isEdited;
    public boolean isValid;
    public boolean isSaved;
    public boolean isProcessing;
    public boolean isAutoPay;
    public boolean isRecurring;
    public boolean isAddingRecipientInfo;
    public boolean isExtraPanelHidden;

    /** The review offers AutoPay to an account that may enroll and is not enrolled yet. */
    public final boolean isAutoPayAvailable() {
        // With autoPayEligible true and autoPay false the result is true; if either differs, it is
        // false. A null method gives false.
        return this.paymentMethod != null && this.paymentMethod.autoPayEligible && !this.paymentMethod.autoPay;
    }

    /**
     * Strictly greater: an amount of 120 against a current amount of 100 gives true, while 100
     * against 100 gives false. Throws NullPointerException if paymentDetails or account is null.
     */
    public final boolean isOverBalance() {
        return this.paymentDetails.amount > this.account.getCurrentAmount();
    }
}
