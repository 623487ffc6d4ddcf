package homeedit;

import app.account.ObservableViewModel;
import app.service.StringResolver;

/** One row of the home edit list: a card by its key, whether it is on Home, and what the row allows. */
public class HomeEditItem extends ObservableViewModel {
    public String key;
    public StringResolver strings;
    public boolean added;
    public boolean visible = true;
    public boolean editable = true;
    public boolean movable = true;
    public boolean detailHidden;
}
