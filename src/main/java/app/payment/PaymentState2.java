package app.payment;

import android.os.Parcelable;

import app.account.ObservableViewModel;
import app.billing3.AccountDetails;
import app.billing3.Activity2;
import app.billing3.BillingBalance;
import app.billing3.PaymentCard;
import app.billing3.PaymentExtras;
import app.billing3.Transaction;
import app.service.AccountApi;
import app.service.AccountInfo;
import app.service.MoveServiceApi;
import app.service.PreferenceApi;
import app.service.StringResolver;

import com.draratix.mobile.BR;

import java.util.ArrayList;
import java.util.Date;

/**
 * State of the make-a-payment form (NewPaymentActivity): the account, the wallet, the chosen
 * method, amount, date and receipt contacts, and the fees the server quoted.
 */
public final class PaymentState2 extends ObservableViewModel {
    public enum PaymentFlowState { NONE, RESTORE_SERVICE, AVOID_SHUTOFF, CATCH_UP_ON_AGREEMENT, PAST_DUE }

    public MoveServiceApi moveServiceApi;
    public StringResolver stringResolver;
    public AccountInfo accountInfo;
    public PreferenceApi preferenceApi;
    public AccountApi accountApi;
    public AccountDetails accountDetails;
    public BillingBalance balance;
    public PaymentFlowState flowState = PaymentFlowState.NONE;
    public ArrayList<PaymentCard> wallets;
    public PaymentCard selectedWallet;
    public PaymentCard originalWallet;
    public Transaction transaction;
    public Transaction originalPayment;
    public PaymentExtras extras;
    public ArrayList<String> errors = new ArrayList<>();
    public String formattedAmount;
    public String email;
    public String phone;
    public String emailError;
    public String phoneError;
    public String amountError;
    public String dateError;
    public Date scheduledDate;
    public double paymentAmount;
    public double scheduledAmount;
    public boolean isSubmitting;
    public boolean isProcessing;
    public boolean isValid;
    public boolean isLoading;
    public boolean isLoaded;
    public boolean fetchingWallets;
    public boolean canSkipWallet;
    public boolean isScheduled;
    public boolean termsAccepted;
    public boolean cardsLoaded;
    public app.billing3.MeterReading paymentDetails;
    public boolean detailsExpanded;
    public String storageKey = "confirmationNumber";
    public final java.util.HashMap<String, String> preferences = new java.util.HashMap<>();

    /** The current amount due; zero when the account has no balance yet. */
    public double getAmountDue() {
        return balance != null ? balance.getCurrentAmount() : 0.0d;
    }

    /** Modifying a scheduled payment sends the existing payment's details with the new transaction. */
    public boolean isAccountPayment() {
        return isScheduled && paymentDetails != null;
    }

    /** A bank account (flags 1) is the chosen method. */
    public boolean isBankAccount() {
        return selectedWallet != null && selectedWallet.flags == 1;
    }

    /** The amount sheet's starting text: the amount the customer picked there, else the form's amount (US currency). */
    public String getUserInputAmount() {
        return formattedAmount != null ? formattedAmount : java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(paymentAmount);
    }

    /** Payments made at or after 5 p.m. business time are dated the next day. */
    public boolean isAfterCutoff() {
        return app.util.CalendarFactory.getCalendar().get(java.util.Calendar.HOUR_OF_DAY) >= 17;
    }

    /** Payments can be scheduled up to 30 days ahead. */
    public java.util.Calendar getMaxDate() {
        java.util.Calendar calendar = app.util.CalendarFactory.getCalendar();
        calendar.add(java.util.Calendar.DAY_OF_MONTH, 30);
        return calendar;
    }

    /** True when the amount is at least one cent. */
    public boolean isAboveThreshold(double amount) {
        return amount >= 0.01d;
    }

    public void setPaymentAmount(double amount) {
        paymentAmount = amount;
        if (transaction != null) transaction.amount = Math.max(amount, 0.0d);
        notifyFieldChanged(BR.paymentAmount);
        notifyFieldChanged(BR.title);
        fetchFees();
    }

    public void setPaymentDate(Date date) {
        scheduledDate = date;
        if (transaction != null) transaction.date = date;
        notifyFieldChanged(BR.title);
    }

    public void setScheduledAmount(double amount) {
        scheduledAmount = amount;
    }

    /** A wallet method is needed unless the fees make the payment free of one. */
    public boolean isWalletRequired() {
        return selectedWallet == null;
    }

    public void selectWallet(PaymentCard card) {
        selectedWallet = card;
        if (transaction != null) transaction.card = card;
        notifyFieldChanged(BR.title);
        fetchFees();
    }

    /** Asks the server what paying this amount with the chosen method costs (payments/fee); ScreenCallback 1 keeps the answer. */
    public void fetchFees() {
        if (transaction == null || transaction.card == null || transaction.date == null || preferenceApi == null) return;
        isLoading = true;
        preferenceApi.processTransaction(transaction, new app.move.ui.ScreenCallback(1, this));
    }

    /** Replaces the wallet list; the default item, else the first, becomes the selection when none is chosen. */
    public void updateCards(java.util.List<PaymentCard> cards) {
        wallets = new ArrayList<>(cards);
        if (selectedWallet == null) {
            // a scheduled payment being modified keeps the wallet item it is paid from
            if (paymentDetails != null) for (PaymentCard card : wallets) if (card.accountNumber != null && card.accountNumber.equals(paymentDetails.meterId)) selectedWallet = card;
            if (selectedWallet == null) for (PaymentCard card : wallets) if (card.isDefault) selectedWallet = card;
            if (selectedWallet == null && !wallets.isEmpty()) selectedWallet = wallets.get(0);
            if (transaction != null) transaction.card = selectedWallet;
            if (isScheduled && originalWallet == null) originalWallet = selectedWallet;
            fetchFees();
        }
    }

    /** Checks the amount and the date, filling amountError and dateError. */
    public void validateInputs() {
        // a bank payment has its own limit, a card payment the card limit
        double limit = balance == null ? 0.0d : isBankAccount() ? balance.maximumPaymentAmountAch : balance.maximumPaymentAmount;
        double max = limit > 0 ? limit : Double.MAX_VALUE;
        amountError = paymentAmount <= 0.0d || paymentAmount > max ? stringResolver.resolve(com.draratix.mobile.R.string.error_invalid_amount) : null;
        dateError = scheduledDate == null ? stringResolver.resolve(com.draratix.mobile.R.string.error_invalid_date) : null;
        errors.clear();
        if (amountError != null) errors.add(amountError);
        if (dateError != null) errors.add(dateError);
    }

    /** The form is valid when no field has an error. */
    public void refreshSubmitState() {
        isValid = emailError == null && phoneError == null && amountError == null && dateError == null;
    }

    /** Loads a payment from the billing history for modification. */
    public void setHistoryItem(Parcelable item) {
        if (!(item instanceof Activity2)) return;
        Activity2 activity = (Activity2) item;
        isScheduled = true;
        originalPayment = new Transaction();
        originalPayment.id = activity.id;
        originalPayment.date = activity.date;
        originalPayment.amount = activity.amount;
        originalWallet = selectedWallet;
        if (transaction != null) {
            transaction.id = activity.id;
            transaction.date = activity.date;
            transaction.amount = activity.amount;
        }
        scheduledDate = activity.date;
        paymentAmount = activity.amount;
        // what the replace request names: the payment's confirmation, its amount and the masked method it is paid from
        paymentDetails = new app.billing3.MeterReading();
        paymentDetails.confirmationNumber = activity.reference != null ? activity.reference : activity.id;
        paymentDetails.reading = activity.amount;
        paymentDetails.meterId = activity.source;
        paymentDetails.readDate = activity.date;
        notifyFieldChanged(BR.title);
    }

    public void setBillingHistoryItem(Activity2 item) {
        setHistoryItem(item);
    }
}
