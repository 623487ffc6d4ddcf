package app.billing;

import androidx.databinding.BaseObservable;

import app.billing3.Ledger;
import app.observable.ObservableProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The account activity list of one part of the ledger (fragment_account_more_activity): whether it is loading, the
 * ledger, which part it shows (the pending entries when showLoading is true, else the posted ones) and what a row's
 * click does. A change of loading (field 480) or of the ledger (field 121) is sent to the bound views.
 */
public final class BillingHistorySummaryViewModel extends BaseObservable {
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] billingHistoryProperties = new KProperty[]{property("loading"), property("billingHistory")};

    public final ObservableProperty<Boolean> loadingDelegate = new ObservableProperty<Boolean>(Boolean.FALSE) {
        @Override
        public void afterChange(KProperty<?> property, Boolean newValue) {
            notifyPropertyChanged(480);
        }
    };
    public final ObservableProperty<Ledger> billingHistoryDelegate = new ObservableProperty<Ledger>(null) {
        @Override
        public void afterChange(KProperty<?> property, Ledger newValue) {
            notifyPropertyChanged(121);
        }
    };
    public final boolean showLoading;
    public final Object onBillingItemClicked;

    public BillingHistorySummaryViewModel(boolean showLoading, Object onBillingItemClicked) {
        this.showLoading = showLoading;
        this.onBillingItemClicked = onBillingItemClicked;
    }

    @SuppressWarnings("unchecked")
    private static KProperty<Object> property(String name) {
        return (KProperty<Object>) (KProperty<?>) Reflection.mutableProperty1(new MutablePropertyReference1Impl(BillingHistorySummaryViewModel.class, name, "get" + name + "()Ljava/lang/Object;", 0));
    }
}
