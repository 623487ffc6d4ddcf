package app.base;

import app.billing3.AccountDetails;
import app.billing3.BudgetBillingInfo;

/**
 * Passes both arguments unchanged to the view model's constructor.
 */
public final class DeviceRequestFactory implements K4.g.Factory {
    @Override
    public K4.g create(AccountDetails accountDetails, BudgetBillingInfo billingInfo) {
        return new K4.g(accountDetails, billingInfo);
    }
}
