package app.payment;

import app.account.ObservableViewModel;
import app.billing3.Activity2;
import app.billing3.PaymentCard;
import app.billing3.Transaction;
import app.service.AccountApi;
import app.service.AccountInfo;
import app.service.MoveServiceApi;
import app.service.PreferenceApi;
import app.service.StringResolver;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.AccountDetails;

/**
 * State of the payment form of PaymentActivity: the account, the wallet items, the chosen item,
 * amount option and date, and the transaction being built.
 */
public final class PaymentModel extends ObservableViewModel {
    public enum State { NONE, LOADING, READY, SUBMITTED }

    public MoveServiceApi moveService;
    public StringResolver stringResolver;
    public AccountInfo accountInfo;
    public PreferenceApi preferences;
    public AccountApi account;
    public AccountDetails accountDetails;
    public AccountDetails customer;
    public State state = State.NONE;
    public ArrayList<PaymentCard> walletItems = new ArrayList<>();
    public ArrayList<String> paymentOptions = new ArrayList<>();
    public ArrayList<String> errors = new ArrayList<>();
    public PaymentCard selectedCard;
    public Transaction transaction;
    public Transaction payment;
    public Activity2 existingPayment;
    public Date scheduledDate;
    public Date minDate = new Date();
    public String amountText;
    public double amountDue;
    public int selectedIndex;
    public int step;
    public boolean processing;
    public boolean editing;
    public boolean loadingWallets;
    public boolean cardsLoaded;
    public boolean isMultiple;

    public void updateCards(List<PaymentCard> cards) {
        walletItems = new ArrayList<>(cards);
    }

    public List<PaymentCard> getCards() {
        return walletItems;
    }

    public boolean hasNoBalance() {
        return accountDetails == null || accountDetails.billingBalance.amountDue <= 0.0d;
    }

    public double getAmountDue() {
        return accountDetails == null ? 0.0d : accountDetails.billingBalance.amountDue;
    }

    public void setAmountDue(double amount) {
        amountDue = amount;
    }

    public void setAmountText(double amount) {
        amountText = NumberFormat.getCurrencyInstance(Locale.US).format(amount);
        if (transaction != null) transaction.amount = Math.max(amount, 0.0d);
        notifyFieldChanged(922);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyFieldChanged(922);
    }

    /** Amount options: 0 amount due, 1 past due, 2 other amount, 3 full balance. */
    public void selectOption(int option) {
        setSelectedIndex(option);
        if (option != 2) setAmountText(getAmountDue());
    }

    public void selectStep(int step) {
        this.step = step;
        notifyFieldChanged(922);
    }

    /** Payments can be scheduled up to 30 days ahead. */
    public Calendar getMaxDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 30);
        return calendar;
    }

    public void selectWallet(PaymentCard card) {
        selectedCard = card;
        if (transaction != null) transaction.card = card;
        notifyFieldChanged(922);
    }

    /** Fills errors with what blocks the payment: no method, no amount or no date. */
    public void validate() {
        errors.clear();
        if (selectedCard == null) errors.add(stringResolver.resolve(com.draratix.mobile.R.string.payment_method_label));
        if (transaction == null || transaction.amount <= 0.0d) errors.add(stringResolver.resolve(com.draratix.mobile.R.string.error_invalid_amount));
        if (scheduledDate == null) errors.add(stringResolver.resolve(com.draratix.mobile.R.string.error_invalid_date));
    }

    public boolean isValid() {
        return selectedCard != null && transaction != null && transaction.amount > 0.0d && scheduledDate != null;
    }

    public boolean canSubmit() {
        return !processing && !loadingWallets && isValid();
    }

    /** Loads a payment from the billing history for modification. */
    public void setHistoryItem(Activity2 item) {
        if (item == null) return;
        existingPayment = item;
        editing = true;
        if (transaction != null) {
            transaction.id = item.id;
            transaction.date = item.date;
            transaction.amount = item.amount;
        }
        scheduledDate = item.date;
        notifyFieldChanged(922);
    }
}
