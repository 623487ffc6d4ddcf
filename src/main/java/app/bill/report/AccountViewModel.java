package app.bill.report;

import app.billing3.Account2;
import app.billing3.Credentials;
import app.billing3.Payment;
import app.billing3.Settings2;
import app.listeners.BaseViewModel;
import app.service.DeviceDataApi;
import app.service.ReportApi;
import app.service.ResponseCallback;
import com.draratix.mobile.DraratixMobileApplication;
import app.service.ApiResponse;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Model of storm mode (StormActivity): the selected account's outage status or bill status, the
 * storm status poll and the report credentials. Fields raised: 210 reload, 212 account loaded,
 * 542 status shown, 465 loading, 588 refresh done, 691 event, 916 storm active, 974 credentials.
 */
public class AccountViewModel extends BaseViewModel {
    public enum AccountState { LOADING, ON, OFF, GAS_ONLY, BLOCKED, FINALED, NOPAY, ERROR }

    /** The server's notice for the status card. */
    public static final class StatusInfo {
        public int code;
        public String message;
    }

    public AccountState state = AccountState.LOADING;
    public boolean active, loading, autoRefresh, pendingRefresh;
    public ReportApi reportApi, report, observable;
    public DeviceDataApi deviceDataApi, deviceData;
    public Calendar calendar;
    public Payment outageStatus, payment;
    public Credentials credentials;
    public StatusInfo statusInfo;
    public String opcoUpdate, outageMapUrl;
    public List<Object> items;
    public final List<StatusCallback> statusCallbacks = new ArrayList<>();
    /** The area's outage event (its date is the report time), or null when there is none. */
    public app.billing3.Event event;
    /** The status card's details are open. */
    public boolean expanded;
    /** The account a storm payment is taken from; null while the account can't pay. */
    public Account2 paymentAccount;
    public final app.service.StringResolver resolver = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
    public final java.text.DateFormat dateFormat = app.util.CalendarFactory.createDateFormat("MMM d, h:mm a");
    /** The card's two lines (app.account.AccountViewModel.delegatedProperties[5] and [6]): the account's name and its address. */
    public final app.account.AccountViewModel.Value<String> firstDelegate = (property, owner) -> getAccount() != null ? getAccount().displayName : null;
    public final app.account.AccountViewModel.Value<String> secondDelegate = (property, owner) -> getAccount() != null ? getAccount().address : null;

    /** The status shows unless the load failed (then the no-network bar shows). */
    public boolean isShown() {
        return state != AccountState.ERROR;
    }

    public boolean isActive() {
        return active;
    }

    /** The status notices hide while the status loads or failed. */
    public int getStatusVisibility() {
        return state == AccountState.LOADING || state == AccountState.ERROR ? android.view.View.GONE : android.view.View.VISIBLE;
    }

    /** The server's notice for the status card, or empty. */
    public String getCaption() {
        return statusInfo != null && statusInfo.message != null ? statusInfo.message : "";
    }

    public void setState(AccountState value) {
        state = value;
        notifyFieldChanged(212);
        notifyFieldChanged(542);   // isShown: the no-network bar with its Try again shows for ERROR
    }

    public void setPaymentState(AccountState value) {
        setState(value);
    }

    public void setRefreshing(boolean value) {
        loading = value;
        notifyFieldChanged(465);
        if (!value) notifyFieldChanged(588);
    }

    public int statusCode() {
        return statusInfo == null ? -1 : statusInfo.code;
    }

    public boolean isSameAccount(String name) {
        Account2 current = getAccount();
        return current != null && current.name != null && current.name.equals(name);
    }

    public void loadAccounts() {
        refresh(false, true);
    }

    public void requestAccounts(boolean force) {
        refresh(force, false);
    }

    public void showPayment(Payment value) {
        payment = value;
        // the status row's flags, as Home's outage card reads them: OutageStatusCallback keeps a cut for non-payment as isDelinquent
        // false (that status offers the bill's payment), a finaled account as isTransferServiceFeeApplied, an active outage as
        // isBankAccount (the power is out)
        setState(value == null ? AccountState.OFF : value.gasOnly ? AccountState.GAS_ONLY : !value.isDelinquent ? AccountState.NOPAY
                : value.isTransferServiceFeeApplied ? AccountState.FINALED : value.isBankAccount ? AccountState.OFF : AccountState.ON);
    }

    /** Polls the storm status (the settings' marketing flag says storm mode is still on). */
    public void requestStatus(ResponseCallback<Settings2> callback) {
        DraratixMobileApplication.Services.getServiceFactory().getAccountApi().fetchSettings(callback);
    }

    public void checkPdf(ResponseCallback<Settings2> callback) {
        requestStatus(callback);
    }

    public void loadReport(String accountNumber) {
        refreshPayments(false);
    }

    /** Reloads the selected account's status; the first status becomes the payment shown, a failed load the ERROR state. */
    public void refreshPayments(boolean force) {
        Account2 account = getAccount();
        DeviceDataApi api = deviceData != null ? deviceData : deviceDataApi;
        if (account == null || api == null) {
            setRefreshing(false);
            return;
        }
        setRefreshing(true);
        api.fetchOutageStatus(account, force, new ResponseCallback<List<Payment>>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResult(ApiResponse result) {
                List<Payment> list = (List<Payment>) result.data;
                // the account's own recent report (its time shows as "Outage reported"), as Home's outage card reads it
                event = result.error != null ? null : api.getCachedReport(account, null);
                notifyFieldChanged(691);
                if (result.error != null) setState(AccountState.ERROR);
                else showPayment(list == null || list.isEmpty() ? null : list.get(0));
                setRefreshing(false);
            }
        });
    }

    public void reset() {
        state = AccountState.LOADING;
        payment = new Payment();   // the empty status BillReportFragment starts the model with: the report link works while loading
        credentials = null;
        statusInfo = null;
        notifyAllChanged();
        // BillReportFragment's reload (210) reads the customer's accounts as items: loaded once here, then the reload runs again
        if (items == null) {
            items = new ArrayList<>();
            accountService.fetchAccounts(new ResponseCallback<List<Account2>>() {
                @Override
                @SuppressWarnings("unchecked")
                public void onResult(ApiResponse result) {
                    List<Account2> list = (List<Account2>) result.data;
                    if (list == null || list.isEmpty()) return;
                    if (accountService.getSelectedAccount() == null) accountService.setSelectedAccount(defaultAccount(list));
                    items = new ArrayList<>(list);
                    accounts = list;   // the picker's list: its "n of m" and switch icon
                    notifyFieldChanged(210);
                }
            });
        }
    }
}
