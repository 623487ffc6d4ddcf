package app.listeners;

import androidx.databinding.Observable;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.Payment;
import app.service.DeviceDataApi;
import app.service.MoveServiceApi;
import app.service.ResponseCallback;
import com.draratix.mobile.service.entity.OutageTrackerData;
import app.service.ApiResponse;
import java.text.DateFormat;
import java.util.List;

/**
 * Model of the signed-in outage screen: the selected account's outage status (a Payment of the
 * outage service) and its tracker. Fields raised: 907 view state, 542 online, 593 power status, 216 load done,
 * 210 status shown, 492 account shown.
 */
public class AccountViewModel extends BaseViewModel {
    public enum ViewState { LOADING, NORMAL, GAS_ONLY, NON_SERVICE, NON_PAY, INACTIVE, BLOCKED, ERROR, MAINTENANCE, FULL_MAINTENANCE }

    public MoveServiceApi accountManager;
    public DeviceDataApi outageManager;
    public DateFormat title;
    public Payment originalPayment;
    public Payment payment;
    public boolean reportComplete;
    public String errorTitle, errorMessage, accountNumber;
    private ViewState viewState = ViewState.LOADING;
    /** The bge outage layout's states (it tests ordinals 5 non-pay, 7 non-service, 10 inactive). */
    public enum ServiceStatus { ON, OFF, GAS_ONLY, MAINTENANCE, BLOCKED, NON_PAY, ERROR, NON_SERVICE, LOADING, FULL_MAINTENANCE, INACTIVE }
    public ServiceStatus status = ServiceStatus.LOADING;
    public boolean uncertain, showOutageTracker;
    public Payment activeOutage;
    public Account2 serviceAccount;
    /** The account source and the app context the validation reply (AccountErrorCallback) reads. */
    public final MoveServiceApi serviceApi = accountService;
    public final appcontext.AppContextHolder contextHolder = new appcontext.AppContextHolder(com.draratix.mobile.DraratixMobileApplication.INSTANCE);
    private boolean offerComplete, refreshing, showing = true, blocked;

    /** Raises the power status (593) whenever the view state settles; reloads the status when another account is selected or a report is made. */
    public static final class StateObserver extends Observable.OnPropertyChangedCallback {
        private final AccountViewModel model;

        public StateObserver(AccountViewModel model) {
            this.model = model;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (propertyId == 907 && model.viewState != ViewState.LOADING) model.notifyFieldChanged(593);
            // The account picker's switch (or a return to the tab after one) raises the title (213): the selected account's status loads.
            if (propertyId == 213 && model.serviceAccount != null && !model.matchesAccount(model.serviceAccount.accountNumber)) model.refreshAccount();
            // A report made from the tab (reportComplete, raised with 465) reloads the status, as the tab's pull does.
            if (propertyId == 465 && model.reportComplete) { model.reportComplete = false; model.refreshAccount(); }
        }
    }

    public ViewState getViewState() { return viewState; }

    public void setViewState(ViewState value) {
        viewState = value;
        status = value == ViewState.NORMAL ? (activeOutage != null ? ServiceStatus.OFF : ServiceStatus.ON) : ServiceStatus.valueOf(value.name());
        notifyFieldChanged(907);
        notifyFieldChanged(542);
    }

    public OutageTrackerData getOutageTrackerData() { return getTrackerData(); }
    public boolean isValid() { return viewState != ViewState.ERROR && viewState != ViewState.BLOCKED; }
    public boolean isGasOnly() { return viewState == ViewState.GAS_ONLY; }
    public boolean isAccountInactive() { return viewState == ViewState.INACTIVE || viewState == ViewState.NON_SERVICE || viewState == ViewState.NON_PAY; }

    /** Restored for good: the tracker says power is back and not only partly. */
    public boolean isPowerRestoredDefinitive() {
        OutageTrackerData data = getTrackerData();
        return data != null && "Power Restored".equalsIgnoreCase(data.trackerStatus) && !Boolean.TRUE.equals(data.isPartialRestoration());
    }

    /** A report can be made for an electric account in service whose status is known. */
    public boolean canReportOutage() {
        return payment != null && !isLoading() && isValid() && !isGasOnly() && !isAccountInactive();
    }

    public boolean isOfferComplete() { return offerComplete; }
    public void setOfferComplete() { offerComplete = true; }
    public boolean isRefreshing() { return refreshing; }
    public void setRefreshing(boolean value) { refreshing = value; notifyFieldChanged(588); }
    public boolean isShowing() { return showing; }
    public void setShowing(boolean value) { showing = value; notifyFieldChanged(775); }
    public void setBlocked(boolean value) { blocked = value; }
    public void setErrorTitle(String value) { errorTitle = value; }
    public void setErrorMessage(String value) { errorMessage = value; }
    public void setAccountNumber(String value) { accountNumber = value; }
    public boolean isMapEnabled() { return viewState != ViewState.LOADING && viewState != ViewState.FULL_MAINTENANCE; }

    @Override public boolean hasError() { return viewState == ViewState.ERROR; }
    /** The tab's banner (the gas-only notice) is hidden unless the account's status says gas-only. */
    public boolean isStatusHidden() { return viewState != ViewState.GAS_ONLY; }
    public boolean isOnline() { return viewState != ViewState.ERROR; }
    public boolean isPasswordProtected() { return viewState == ViewState.BLOCKED; }
    public boolean hasInfo() { return viewState == ViewState.MAINTENANCE; }
    public String getDisplayAddress() { return activeOutage != null ? activeOutage.reference : serviceAccount != null ? serviceAccount.address : null; }
    public boolean evaluateOutage() { return activeOutage != null; }
    public boolean evaluatePrognosis() { return activeOutage != null && activeOutage.expiration != null; }
    public boolean evaluateEmptyState() { return payment == null; }
    public boolean evaluateRestoration() { return isPowerRestoredDefinitive(); }

    public void refreshAccount() { initialize(); }
    public void retry() { initialize(); }

    /** Checks the outage area's maintenance, then loads the selected account's details, outage status and tracker (loadStatus). */
    public void initialize() {
        Account2 account = accountManager == null ? null : accountManager.getCurrentAccount();
        if ((accounts == null || accounts.isEmpty()) && accountManager != null) {
            // The tab's own account list (its picker's "n of m" and switch icon) is loaded first: the
            // tab can also open before any screen has loaded it; the customer's first active account
            // (else the first) is selected when none is, then the status.
            accountManager.fetchAccounts(new ResponseCallback<List<Account2>>() {
                @Override
                @SuppressWarnings("unchecked")
                public void onResult(ApiResponse result) {
                    List<Account2> list = (List<Account2>) result.data;
                    accounts = list != null ? list : java.util.Collections.<Account2>emptyList();
                    if (!accounts.isEmpty() && accountManager.getSelectedAccount() == null) {
                        Account2 selected = accounts.get(0);
                        for (Account2 candidate : accounts) if (candidate.active) { selected = candidate; break; }
                        accountManager.setSelectedAccount(selected);
                    }
                    if (accounts.isEmpty()) { setViewState(ViewState.ERROR); notifyFieldChanged(216); return; }
                    notifyAllChanged();   // the picker rebinds with the list
                    initialize();
                }
            });
            return;
        }
        if (account == null) {
            setViewState(ViewState.ERROR);
            notifyFieldChanged(216);
            return;
        }
        setLoading(true);
        // the service status first: the outage area's maintenance (MaintenanceCheckCallback2), else the status
        com.draratix.mobile.DraratixMobileApplication.Services.getServiceFactory().getAccountApi().fetchSettings(new MaintenanceCheckCallback2(this, account));
    }

    /** Loads the account's details (the report form pings the meter of the premise they carry), then its outage status, then its tracker. */
    void loadStatus(Account2 account) {
        accountService.fetchAccountDetails(account, reply -> outageManager.fetchOutageStatus(account, false, new ResponseCallback<List<Payment>>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResult(ApiResponse result) {
                List<Payment> statuses = (List<Payment>) result.data;
                payment = statuses == null || statuses.isEmpty() ? null : statuses.get(0);
                serviceAccount = account;
                activeOutage = payment != null && payment.isBankAccount ? payment : null;
                showOutageTracker = activeOutage != null;
                setLoading(false);
                setRefreshing(false);
                if (!result.isSuccessful()) {
                    setViewState(ViewState.ERROR);
                } else {
                    AccountDetails details = account.utility;
                    // the status row's flags, as OutageStatusCallback keeps them (isDelinquent false: cut for non-payment)
                    setViewState(details != null && "GAS".equalsIgnoreCase(details.serviceType) ? ViewState.GAS_ONLY
                            : payment != null && !payment.isDelinquent ? ViewState.NON_PAY : payment != null && payment.isTransferServiceFeeApplied ? ViewState.NON_SERVICE
                            : !"inactive".equalsIgnoreCase(account.status) ? ViewState.NORMAL : ViewState.INACTIVE); // Account2.active is the default profile
                    // the tracker (RetryAction 0) for the premise and service point of the details loaded first
                    new RetryAction(0, AccountViewModel.this).onResult(reply);
                }
                notifyFieldChanged(216);
                notifyFieldChanged(210);
                notifyFieldChanged(492);   // the picker's address line: the account now shown
            }
        }));
    }
}
