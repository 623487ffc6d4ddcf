/*
 * Assisted factory that passes the account details and billing info straight to the G4.f
 * constructor.
 */
package app.base;

import app.billing3.AccountDetails;
import app.billing3.BudgetBillingInfo;

public final class SessionRequestFactory implements G4.f.Factory {
    @Override
    public G4.f create(AccountDetails accountDetails, BudgetBillingInfo billingInfo) {
        return new G4.f(accountDetails, billingInfo);
    }
}
