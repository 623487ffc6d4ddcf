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
import java.util.Date;
import base.BaseViewModel;
import com.draratix.mobile.DraratixMobileApplication;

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

    public boolean loading;
    public Object loadError;

    /** Loads the selected account's activity of the last two years into the ledger: scheduled or pending payments, then the rest. */
    public void load() {
        Account2 account = accountService.getSelectedAccount();
        if (account == null) return;
        loading = true;
        notifyAllChanged();
        LocalDate today = LocalDate.now();
        DraratixMobileApplication.serviceFactory.reportData.getValue().fetchBillingHistory(account.accountNumber, today.minusYears(2), today.plusYears(1), (ResponseCallback<BillingHistoryEntity>) result -> {
            Ledger ledger = new Ledger();
            ledger.pending = new ArrayList<>();
            ledger.posted = new ArrayList<>();
            ledger.history = new ArrayList();
            if (result.a != null) {
                for (BillingHistoryEntity.HistoryItem item : ((BillingHistoryEntity) result.a).getHistoryItems()) {
                    Activity2 entry = new Activity2();
                    entry.kind = item.getType();
                    entry.title = item.getDescription();
                    entry.statusText = item.getStatus();
                    entry.id = item.getPaymentId();
                    entry.reference = item.getConfirmationNumber();
                    entry.cancellable = Boolean.TRUE.equals(item.getFlagAllowDeletes());
                    entry.date = item.getDate() == null ? null : Date.from(item.getDate().atStartOfDay(ZoneId.systemDefault()).toInstant());
                    Float amount = "billing".equals(item.getType()) ? item.getTotalAmountDue() : item.getAmountPaid();
                    entry.amount = amount == null ? 0f : amount;
                    boolean pending = "SCHEDULED".equalsIgnoreCase(item.getStatus()) || "PENDING".equalsIgnoreCase(item.getStatus());
                    (pending ? ledger.pending : ledger.posted).add(entry);
                    ledger.history.add(entry);
                }
            }
            billingHistory2 = ledger;
            loadError = result.b;
            loading = false;
            notifyAllChanged();
        });
    }

    public Ledger getBillingHistory2() {
        return billingHistory2;
    }

    public boolean isAutoPayEligible() {
        Account2 account = accountService.getSelectedAccount();
        return account != null && account.utility != null && account.utility.autoPayEligible && !account.utility.autoPay;
    }
}
