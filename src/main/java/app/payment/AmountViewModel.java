package app.payment;

import app.observable.ObservableProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.text.NumberFormat;
import java.util.Locale;

/** State of the payment amount sheet: the amount typed and whether the sheet's input is enabled. */
public final class AmountViewModel {
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            property("amountText"), property("isBankAccount"), property("amountError"), property("isEnabled")};

    public double amount;
    public String amountError;
    public final ObservableProperty<Boolean> isEnabled = new ObservableProperty<Boolean>(Boolean.TRUE) { };

    @SuppressWarnings("unchecked")
    private static KProperty<Object> property(String name) {
        return (KProperty<Object>) (KProperty<?>) Reflection.mutableProperty1(new MutablePropertyReference1Impl(AmountViewModel.class, name, "get" + name + "()Ljava/lang/Object;", 0));
    }

    public String getAmountError() {
        return amountError;
    }

    /** The amount in US currency, e.g. 12.5 gives "$12.50". */
    public String getFormattedAmount() {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }
}
