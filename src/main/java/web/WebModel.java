package web;

import app.account.ObservableViewModel;

/** A web page's load state that WebPageBinding shows: loading, then the page or the failure text. */
public class WebModel extends ObservableViewModel {
    public boolean loading;
    public boolean failed;
}
