package app.util;

import app.account.ObservableViewModel;
import app.home.ActionDispatcher;

import java.util.ArrayList;
import java.util.List;

/** The home edit screen's state: the cards on Home in their order, and the changes made. */
public class BadgeViewModel extends ObservableViewModel {
    public List<ActionDispatcher.ActionType> items = new ArrayList<>();
    /** The cards moved, added or removed since the screen opened. */
    public final List<ActionDispatcher.ActionType> changes = new ArrayList<>();

    /** Tells the bound views that the card list changed. */
    public void refresh() {
        notifyFieldChanged(0);
    }
}
