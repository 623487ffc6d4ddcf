/*
 * Assisted factory that builds a BudgetBillingViewModel from only the account details and billing
 * info passed to create.
 */
package app.base;

import app.billing3.AccountDetails;
import app.billing3.BudgetBillingInfo;

public final class BudgetScreenFactory implements com.draratix.mobile.ui.billing.budget.BudgetBillingViewModel.Factory {
    @Override
    public com.draratix.mobile.ui.billing.budget.BudgetBillingViewModel create(AccountDetails accountDetails, BudgetBillingInfo billingInfo) {
        return new com.draratix.mobile.ui.billing.budget.BudgetBillingViewModel(accountDetails, billingInfo);
    }
}
