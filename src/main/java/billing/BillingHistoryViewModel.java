package billing;

import app.billing3.Account2;
import app.billing3.Ledger;
import app.service.MoveServiceApi;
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

    public Ledger getBillingHistory2() {
        return billingHistory2;
    }

    public boolean isAutoPayEligible() {
        Account2 account = accountService.getSelectedAccount();
        return account != null && account.utility != null && account.utility.autoPayEligible && !account.utility.autoPay;
    }
}
