package paperless;

import model.AccountDetails;

/** One account row of the paperless screen: the account and whether the user wants it paperless. */
public final class BillLine {
    public final AccountDetails account;
    public boolean selected;

    public BillLine(AccountDetails account) {
        this.account = account;
        this.selected = account.paperless;
    }
}
