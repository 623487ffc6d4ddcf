/*
 * Holds the budget billing screen state as an observable view model. It keeps the account, the
 * loaded budget data, the loading and fetching flags, and the error and status text. Its three
 * service fields are fetched from the application's service factory while the instance is built.
 * Response callbacks write to these fields and then raise property-change notifications so bound
 * views refresh.
 */
package app.billing;

import app.account.ObservableViewModel;

import com.draratix.mobile.DraratixMobileApplication;

import app.billing3.AccountDetails;
import app.billing3.BudgetBillingInfo;

import app.service.ReportApi;
import app.service.ReportDataApi;
import app.service.StringResolver;

public final class BudgetBillViewModel extends ObservableViewModel {
    /**
     * Left null until something assigns it; the enrollment flow dereferences it directly, so it
     * must be set before enrolling.
     */
    public AccountDetails accountInfo;
    public boolean dataLoaded;
    public boolean loading;
    public boolean fetching;
    public String errorMessage;
    /**
     * Needs DraratixMobileApplication.instance set before any instance is created.
     */
    public final ReportDataApi preferences = (ReportDataApi) DraratixMobileApplication.Services.getServiceFactory().reportData.getValue();
    public final ReportApi repository = (ReportApi) DraratixMobileApplication.Services.getServiceFactory().getReportApi().getValue();
    public final StringResolver resourceProvider = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
    /**
     * Starts as an empty object rather than null, so bindings can read it before the first fetch
     * completes.
     */
    public BudgetBillingInfo budgetData = new BudgetBillingInfo();
    public String statusMessage = "";

    public BudgetBillViewModel() {
        super();
    }

    /**
     * Returns a fresh, unstored AccountDetails when none is set, so callers never get null;
     * changes to that fallback are lost.
     */
    public final app.billing3.AccountDetails accountOrDefault() {
        AccountDetails account = accountInfo;
        return account == null ? new AccountDetails() : account;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        // The property id tells data-bound observers which value changed.
        notifyPropertyChanged(462);
    }
}
