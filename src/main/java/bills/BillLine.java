package bills;

import androidx.databinding.BaseObservable;

import app.billing3.Account2;

/** One customer account row (layout_customer_account_list_item): the account, its amount, and whether it is selected and expanded. */
public final class BillLine extends BaseObservable {
    public final AccountInfo accountInfo;
    public final String amount;
    public final boolean expanded;
    private final boolean selected;

    public BillLine(AccountInfo accountInfo, String amount, boolean expanded, boolean selected) {
        this.accountInfo = accountInfo;
        this.amount = amount;
        this.expanded = expanded;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /** The account and whether it is in good standing (safe). */
    public static final class AccountInfo {
        public final Account2 account;
        public final boolean safe;

        public AccountInfo(Account2 account, boolean safe) {
            this.account = account;
            this.safe = safe;
        }
    }
}
