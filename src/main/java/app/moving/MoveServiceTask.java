/*
 * Runnable whose behaviour is chosen by an int kind, with a payload whose type must match that
 * kind. For kind 0 it collects account values from the fragment's view model and session
 * repository and sends them to Medallia as custom parameters. For any other kind it shows an error
 * toast.
 */
package app.moving;

import app.util.BillFileStore;

import android.content.Context;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceCompleteFragment;
import com.medallia.digital.mobilesdk.MedalliaDigital;

import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.BillingBalance;

public final class MoveServiceTask implements Runnable {
    public final int kind;
    public final Object payload;

    /**
     * For kind 0 the payload must be a MoveServiceCompleteFragment, and for any other kind it must
     * be a Context; a mismatched payload throws ClassCastException when run executes.
     */
    public MoveServiceTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    // kind 0 sends the Medallia page parameters for the move-service screen; any other kind shows a message
    @Override // java.lang.Runnable
    public final void run() {
        AccountDetails utility2;
        AccountDetails utility3;
        AccountDetails utility4;
        BillingBalance balance2;
        AccountDetails utility5;
        BillingBalance balance3;
        AccountDetails utility6;
        Object netAmountDue = null;
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                MoveServiceCompleteFragment moveServiceCompleteFragment = (MoveServiceCompleteFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moveServiceCompleteFragment, "this$0");
                // The local-data path sends only the page name and phone number and returns early,
                // skipping the session-based values below.
                if (moveServiceCompleteFragment.getViewModel6().getUseLocalData()) {
                    AccountDetails localDetails = moveServiceCompleteFragment.getViewModel6().getLocalDetails();
                    // The phone number is null when no local details exist, and it is then sent as
                    // null.
                    Object phoneNumber = localDetails != null ? localDetails.customer.phoneNumber : null;
                    MedalliaDigital.setCustomParameters(kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("PageName", "MoveService"), new kotlin.Pair<>("CustomerPhoneNumber", phoneNumber)));
                    return;
                }
                DraratixMobileApplication application = DraratixMobileApplication.INSTANCE;
                String customerId = DraratixMobileApplication.Services.getSessionManager().getCustomerId();
                // Each value reads the current account again; a null account, utility or balance
                // anywhere along the chain makes that single value null.
                Account2 value = moveServiceCompleteFragment.getViewModel6().getSessionRepository().getCurrentAccount();
                Boolean residential = (value == null || (utility6 = value.utility) == null) ? null : utility6.residential;
                Account2 value2 = moveServiceCompleteFragment.getViewModel6().getSessionRepository().getCurrentAccount();
                Boolean lowIncome = (value2 == null || (utility5 = value2.utility) == null) ? null : utility5.lowIncome;
                Account2 value3 = moveServiceCompleteFragment.getViewModel6().getSessionRepository().getCurrentAccount();
                String serviceType = (value3 == null || (utility4 = value3.utility) == null) ? null : utility4.serviceType;
                Account2 value4 = moveServiceCompleteFragment.getViewModel6().getSessionRepository().getCurrentAccount();
                Double currentAmountDue = (value4 == null || (utility3 = value4.utility) == null || (balance3 = utility3.balance) == null) ? null : balance3.currentDueAmount;
                Account2 value5 = moveServiceCompleteFragment.getViewModel6().getSessionRepository().getCurrentAccount();
                if (value5 != null && (utility2 = value5.utility) != null && (balance2 = utility2.balance) != null) {
                    netAmountDue = balance2.netDueAmount;
                }
                // Throws if the session manager returns no customer id, so in that case no
                // parameters are sent.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerId, "customerIdentifier");
                kotlin.Pair keyValuePair = new kotlin.Pair<>("PageName", "MoveService");
                kotlin.Pair keyValuePair2 = new kotlin.Pair<>("CustomerId", customerId);
                // Only an explicit Boolean.TRUE gives "Residential"; for example, a null
                // residential value from a missing account gives "Commercial".
                String accountType = kotlin.jvm.internal.Intrinsics.areEqual(residential, Boolean.TRUE) ? "Residential" : "Commercial";
                // Null values such as a missing low-income flag or balance are put into the map as
                // nulls rather than left out.
                MedalliaDigital.setCustomParameters(kotlin.collections.MapsKt.hashMapOf(keyValuePair, keyValuePair2, new kotlin.Pair<>("AccountType", accountType), new kotlin.Pair<>("LowIncomeStatus", lowIncome), new kotlin.Pair<>("ServiceType", serviceType), new kotlin.Pair<>("CurrentAmountDue", currentAmountDue), new kotlin.Pair<>("NetAmountDue", netAmountDue)));
                return;
            default:
                Context context = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                // The toast text comes from a string resource, so it follows the device locale.
                String string = context.getString(R.string.unexpected_error_please_try);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                BillFileStore.showToast(context, string);
                return;
        }
    }
}
