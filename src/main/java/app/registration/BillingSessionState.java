/*
 * Observable state for a billing session step: the session, a statement profile, an enabled flag
 * exposed as eligibility, a step counter and an account API listener, all starting empty, false or
 * zero.
 */
package app.registration;

import app.account.ObservableViewModel;
import app.billing3.Session;
import app.billing3.Statement;
import app.service.AccountApi;

public final class BillingSessionState extends ObservableViewModel {
    public Session session = null;
    public Statement profile = null;
    public boolean enabled = false;
    public int step = 0;
    public AccountApi listener = null;

    /** Eligible sessions skip the account choice step; kept in enabled. */
    public boolean isEligible() { return enabled; }
    public void setEligible(boolean eligible) { enabled = eligible; }
}
