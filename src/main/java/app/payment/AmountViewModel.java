package app.payment;

import app.account.ObservableViewModel;
import app.observable.ObservableProperty;
import app.service.StringResolver;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * State of the payment amount sheet (sheet_payment_amount, PriceInputBinding): the amount typed,
 * the balance it is paid against, the largest payment the account takes, and whether the amount
 * is open for editing.
 */
public final class AmountViewModel extends ObservableViewModel {
    /** How the amount stands against the balance; only PARTIAL, OVERPAY and PREPAY have a message. */
    public enum PaymentStatus { NONE, FULL, PARTIAL, OVERPAY, PREPAY }

    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            property("amount"), property("isBankAccount"), property("amountError"), property("isEnabled"), property("amountText")};

    public double amount;
    public double balance;
    /** The largest payment the account takes; 0 when it sets none. */
    public double maximum;
    public boolean loading;
    public StringResolver resolver;
    public String amountError;
    public final ObservableProperty<Boolean> isEnabled = new ObservableProperty<Boolean>(Boolean.TRUE) {
        @Override
        public void afterChange(KProperty<?> property, Boolean newValue) {
            notifyFieldChanged(622);
            notifyFieldChanged(660);
            notifyFieldChanged(865);
        }
    };
    /** The text of the amount field; each change is parsed into amount and checked. */
    public final ObservableProperty<String> amountTextDelegate = new ObservableProperty<String>("") {
        @Override
        public void afterChange(KProperty<?> property, String newValue) {
            amount = parse(newValue);
            refresh();
            notifyFieldChanged(225);
            notifyFieldChanged(663);
        }
    };

    @SuppressWarnings("unchecked")
    private static KProperty<Object> property(String name) {
        return (KProperty<Object>) (KProperty<?>) Reflection.mutableProperty1(new MutablePropertyReference1Impl(AmountViewModel.class, name, "get" + name + "()Ljava/lang/Object;", 0));
    }

    /** Reads "$1,234.50", "1234.5" or "" (0). */
    static double parse(String text) {
        if (text == null || text.trim().isEmpty()) return 0.0d;
        try {
            return NumberFormat.getCurrencyInstance(Locale.US).parse(text.trim()).doubleValue();
        } catch (ParseException e) {
            try {
                return Double.parseDouble(text.trim().replace(",", "").replace("$", ""));
            } catch (NumberFormatException e2) {
                return 0.0d;
            }
        }
    }

    public String getAmountError() {
        return amountError;
    }

    /** The amount in US currency, e.g. 12.5 gives "$12.50". */
    public String getFormattedAmount() {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    /** A payment must be above zero and within the account's maximum, as the payment form checks it. */
    public boolean isValidAmount(double value) {
        return value > 0.0d && (maximum <= 0.0d || value <= maximum);
    }

    /** Checks the amount again and keeps the message for the field. */
    public void refresh() {
        amountError = isValidAmount(amount) ? null : resolver.getString(com.draratix.mobile.R.string.error_invalid_amount);
    }

    public String errorMessage() {
        return amountError;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isEditable() {
        return Boolean.TRUE.equals(isEnabled.getValue(delegatedProperties[3], this));
    }

    /** The amount is held at the balance until the customer opens it for editing. */
    public boolean isLocked() {
        return !isEditable();
    }

    /** The largest payment the account takes, when it sets one. */
    public String getSubtitle() {
        return maximum > 0.0d ? resolver.getString(com.draratix.mobile.R.string.payment_amount_maximum, NumberFormat.getCurrencyInstance(Locale.US).format(maximum)) : null;
    }

    public PaymentStatus getStatus() {
        if (amount <= 0.0d) return PaymentStatus.NONE;
        if (balance <= 0.0d) return PaymentStatus.PREPAY;
        if (amount == balance) return PaymentStatus.FULL;
        return amount < balance ? PaymentStatus.PARTIAL : PaymentStatus.OVERPAY;
    }
}
