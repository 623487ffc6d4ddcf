package billing;

import java.util.HashSet;
import java.util.Set;

import app.account.ObservableViewModel;
import app.service.StringResolver;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * The bill screen's state as its callbacks use it: the conditions still loading, the error flags
 * and the picker theme an account error chooses; refresh tells the bindings to redraw.
 */
public class BillingViewModel extends ObservableViewModel {
    public enum PaymentCondition { CONDITION_ACCOUNTS, CONDITION_PAYMENTS }

    public final StringResolver stringResolver = DraratixMobileApplication.serviceFactory.getStringResolver();
    public final StringResolver resources = stringResolver;
    public final Set<PaymentCondition> conditions = new HashSet<>();
    public String pickerTheme;
    public boolean isError;
    public boolean hasFailed;
    public enum BillState { LOADING, BILL_AVAILABLE, ERROR }
    public BillState billState = BillState.LOADING;
    public final StringResolver strings = stringResolver;
    public app.billing3.AccountDetails accountDetails;
    public boolean autoPayEnrolled;
    public app.home.ActionDispatcher.ActionListener navigator;

    public app.billing3.AccountDetails getAccountDetails() { return accountDetails; }

    public void refresh() {
        notifyAllChanged();
    }
}
