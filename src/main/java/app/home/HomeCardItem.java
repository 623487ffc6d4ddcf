/*
 * Base card view model whose state receives each Settings2 from ConfigResponseHandler;
 * getStateOrDefault returns a new, unstored Settings2 while state is null.
 */
package app.home;

import app.account.ObservableViewModel;

import app.billing3.Settings2;

public abstract class HomeCardItem extends ObservableViewModel {
    public String cardId;
    public Settings2 state;
    public boolean loaded;
    public ActionDispatcher.ActionListener listener;

    public final Settings2 getStateOrDefault() {
        Settings2 settings2 = this.state;
        return settings2 == null ? new Settings2() : settings2;
    }
}
