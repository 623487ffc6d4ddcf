package items;

import app.account.ObservableViewModel;

/** A page shown in a web view: whether it is loading and whether loading failed. */
public class ContentItem extends ObservableViewModel {
    public boolean loading;
    public boolean hasError;
}
