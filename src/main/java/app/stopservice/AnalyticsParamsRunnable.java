/*
 * Gathers the customer id and the current account's type, low-income status, service type and
 * amounts due. It hands them to Medallia as custom parameters for the stop-service page. Each
 * account value is read through its own call on the account service. A null at any step of that
 * chain yields null for the value rather than an exception.
 */
package app.stopservice;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.more.moving.stop_service.CompleteFragment;
import com.medallia.digital.mobilesdk.MedalliaDigital;

import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.BillingBalance;

public final class AnalyticsParamsRunnable implements Runnable {

    public final CompleteFragment fragment;

    public AnalyticsParamsRunnable(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AccountDetails typeDetails;
        AccountDetails incomeDetails;
        AccountDetails serviceDetails;
        AccountDetails currentDetails;
        BillingBalance currentBalance;
        AccountDetails netDetails;
        BillingBalance netBalance;
        CompleteFragment this$0 = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        DraratixMobileApplication application = DraratixMobileApplication.instance;
        String customerIdentifier = DraratixMobileApplication.Services.getSessionManager().getCustomerIdentifier();
        Double netAmountDue = null;
        // Each of the five reads repeats the account-service call and null-checks the account, its
        // utility details and, for amounts, the balance.
        Account2 typeAccount = ((StopServiceEnvironment) this$0.viewModel).getAccountService().f();
        Boolean residential = (typeAccount == null || (typeDetails = typeAccount.utility) == null) ? null : typeDetails.residential;
        Account2 incomeAccount = ((StopServiceEnvironment) this$0.viewModel).getAccountService().f();
        Boolean lowIncome = (incomeAccount == null || (incomeDetails = incomeAccount.utility) == null) ? null : incomeDetails.lowIncome;
        Account2 serviceAccount = ((StopServiceEnvironment) this$0.viewModel).getAccountService().f();
        String serviceType = (serviceAccount == null || (serviceDetails = serviceAccount.utility) == null) ? null : serviceDetails.serviceType;
        Account2 currentAccount = ((StopServiceEnvironment) this$0.viewModel).getAccountService().f();
        Double currentAmountDue = (currentAccount == null || (currentDetails = currentAccount.utility) == null || (currentBalance = currentDetails.balance) == null) ? null : currentBalance.currentDueAmount;
        Account2 netAccount = ((StopServiceEnvironment) this$0.viewModel).getAccountService().f();
        // netAmountDue starts as null and is set only when the whole chain is present.
        if (!(netAccount == null || (netDetails = netAccount.utility) == null || (netBalance = netDetails.balance) == null)) {
            netAmountDue = netBalance.netDueAmount;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerIdentifier, "customerIdentifier");
        kotlin.Pair pageName = new kotlin.Pair<>("PageName", "StopService");
        kotlin.Pair customerId = new kotlin.Pair<>("CustomerId", customerIdentifier);
        // Only Boolean.TRUE gives "Residential". Both false and null give "Commercial".
        String accountType = kotlin.jvm.internal.Intrinsics.areEqual(residential, Boolean.TRUE) ? "Residential" : "Commercial";
        // Values that are still null go into the map as null entries; HashMap accepts them. The
        // customer id was checked non-null earlier.
        MedalliaDigital.setCustomParameters(kotlin.collections.MapsKt.hashMapOf(pageName, customerId, new kotlin.Pair<>("AccountType", accountType), new kotlin.Pair<>("LowIncomeStatus", lowIncome), new kotlin.Pair<>("ServiceType", serviceType), new kotlin.Pair<>("CurrentAmountDue", currentAmountDue), new kotlin.Pair<>("NetAmountDue", netAmountDue)));
    }
}
