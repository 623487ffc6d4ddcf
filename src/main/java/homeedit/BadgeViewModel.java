package homeedit;

import app.account.ObservableViewModel;

import java.util.ArrayList;
import java.util.LinkedList;

/** The home edit list: the cards in their order and the changes not yet saved. */
public class BadgeViewModel extends ObservableViewModel {
    public final LinkedList<HomeEditItem> items = new LinkedList<>();
    public final ArrayList<HomeEditItem> changes = new ArrayList<>();
}
