/*
 * Observable holder for an account-picker screen: a loading flag, the pending Contract request,
 * the chosen index and the SessionInfo list.
 */
package K5;

import java.util.List;

import app.billing3.Contract;
import app.billing3.SessionInfo;

import app.account.ObservableViewModel;

public final class AccountListState extends ObservableViewModel {
    public boolean loading = false;
    public Contract request;
    public int selectedIndex = 0;

    public List<SessionInfo> items;
}
