/*
 * Assisted factory that builds a BudgetBillingIneligibleViewModel from only the account details
 * and billing info passed to create.
 */
package app.base;

import app.billing3.AccountDetails;
import app.billing3.BudgetBillingInfo;

public final class DeviceRequestFactory implements talleza.BudgetBillingIneligibleViewModel.Factory {
    @Override
    public talleza.BudgetBillingIneligibleViewModel create(AccountDetails accountDetails, BudgetBillingInfo billingInfo) {
        return new talleza.BudgetBillingIneligibleViewModel(accountDetails, billingInfo);
    }
}
