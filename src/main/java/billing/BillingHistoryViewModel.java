package billing;

import app.billing3.Account2;
import app.billing3.Ledger;
import app.billing3.Activity2;
import app.service.MoveServiceApi;
import app.service.ResponseCallback;
import com.draratix.mobile.service.entity.BillingHistoryEntity;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import base.BaseViewModel;
import com.draratix.mobile.DraratixMobileApplication;
import app.billing.ui.FilterOption;
import app.billing.ui.PrimaryAction;
import app.billing.ui.SecondaryAction;
import app.billing.ui.SortOption;
import app.observable.ObservableProperty;
import app.service.StringResolver;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The account activity screen's model: the selected account, its activity ledger (pending, posted
 * and past entries), and whether AutoPay can be offered from it.
 */
public class BillingHistoryViewModel extends BaseViewModel {
    public final MoveServiceApi accountService = DraratixMobileApplication.serviceFactory.getMoveServiceApi();
    public final MoveServiceApi authenticationService = accountService;
    public Ledger billingHistory2 = new Ledger();
    /** Set when AutoPay enrollment was started from this screen. */
    public boolean autoPayStarted;

    public Object loadError;

    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] billingHistoryProperties = new KProperty[]{
            (KProperty<Object>) (KProperty<?>) Reflection.mutableProperty1(new MutablePropertyReference1Impl(BillingHistoryViewModel.class, "loading", "getLoading()Ljava/lang/Object;", 0))};
    /** Whether the ledger is loading; a change is sent to the bound views as field 480. */
    public final ObservableProperty<Boolean> loadingDelegate = new ObservableProperty<Boolean>(Boolean.FALSE) {
        @Override
        public void afterChange(KProperty<?> property, Boolean newValue) {
            notifyFieldChanged(480);
        }
    };

    /** The screen's texts, and what its list's rows and buttons do; the account activity screen sets them. */
    public StringResolver stringResolver;
    public PrimaryAction fetch;
    public SecondaryAction enroll;
    public Object onBillingItemClicked;
    public FilterOption viewMoreUpcoming;
    public SortOption viewMorePrevious;

    public boolean isLoading() {
        return loadingDelegate.getValue(billingHistoryProperties[0], this);
    }

    public void setLoading(boolean loading) {
        loadingDelegate.setValue(billingHistoryProperties[0], loading);
    }

    /** Loads the selected account's activity of the last two years into the ledger: scheduled or pending payments, then the rest. */
    public void load() {
        Account2 account = accountService.getSelectedAccount();
        if (account == null) return;
        setLoading(true);
        LocalDate today = LocalDate.now();
        DraratixMobileApplication.serviceFactory.reportData.getValue().fetchBillingHistory(account.accountNumber, today.minusYears(2), today.plusYears(1), (ResponseCallback<BillingHistoryEntity>) result -> {
            Ledger ledger = new Ledger();
            ledger.pending = new ArrayList<>();
            ledger.posted = new ArrayList<>();
            ledger.history = new ArrayList();
            if (result.data != null) {
                for (BillingHistoryEntity.HistoryItem item : ((BillingHistoryEntity) result.data).getHistoryItems()) {
                    Activity2 entry = new Activity2();
                    entry.kind = item.getType();
                    entry.title = item.getDescription();
                    entry.statusText = item.getStatus();
                    entry.id = item.getPaymentId();
                    entry.reference = item.getConfirmationNumber();
                    entry.cancellable = Boolean.TRUE.equals(item.getFlagAllowDeletes());
                    // a payment the server lets the customer edit keeps its record: its row opens the modify screen
                    if (Boolean.TRUE.equals(item.getFlagAllowEdits())) entry.paymentInfo = item;
                    entry.accountId = account.accountNumber;
                    entry.source = item.getMaskedWalletItemAccountNumber();
                    entry.note = item.getDate() == null ? null : item.getDate().toString();
                    entry.date = item.getDate() == null ? null : Date.from(item.getDate().atStartOfDay(app.util.CalendarFactory.getCalendar().getTimeZone().toZoneId()).toInstant());
                    Float amount = "billing".equals(item.getType()) ? item.getTotalAmountDue() : item.getAmountPaid();
                    entry.amount = amount == null ? 0f : amount;
                    if ("billing".equals(item.getType())) entry.total = entry.amount;
                    boolean pending = "SCHEDULED".equalsIgnoreCase(item.getStatus()) || "PENDING".equalsIgnoreCase(item.getStatus());
                    (pending ? ledger.pending : ledger.posted).add(entry);
                    ledger.history.add(entry);
                }
            }
            // upcoming soonest first, past newest first: each part's list shows its first entries, the rest behind "view more"
            ledger.pending.sort(Comparator.comparing((Activity2 e) -> e.date, Comparator.nullsLast(Comparator.<Date>naturalOrder())));
            ledger.posted.sort(Comparator.comparing((Activity2 e) -> e.date, Comparator.nullsLast(Comparator.<Date>reverseOrder())));
            billingHistory2 = ledger;
            loadError = result.error;
            setLoading(false);
            notifyFieldChanged(121);
        });
    }

    public Ledger getBillingHistory2() {
        return billingHistory2;
    }

    /** BGE accounts that may enroll start recurring payments through BGE's own program (modal_recurring_bge_start). */
    public boolean isBgeEligible() {
        return app.base.Environments.PROD_ENVIRONMENT == app.config.service.Brand.BGE && isAutoPayEligible();
    }

    public boolean isAutoPayEligible() {
        Account2 account = accountService.getSelectedAccount();
        return account != null && account.utility != null && account.utility.autoPayEligible && !account.utility.autoPay;
    }
}
