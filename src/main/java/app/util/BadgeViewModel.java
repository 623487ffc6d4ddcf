package app.util;

import app.account.ObservableViewModel;
import app.home.ActionDispatcher;

import java.util.ArrayList;
import java.util.List;

/** The home edit screen's state: the home cards in their order. */
public class BadgeViewModel extends ObservableViewModel {
    public List<ActionDispatcher.ActionType> items = new ArrayList<>();

    /** Tells the bound views that the card list changed. */
    public void refresh() {
        notifyFieldChanged(0);
    }
}
