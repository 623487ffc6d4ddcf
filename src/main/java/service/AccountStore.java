package service;

import app.billing3.Account2;
import app.service.MoveServiceApi;
import billing.Account;

/** The account service's current (selected) account, as the usage card reads it. */
public final class AccountStore {
    private final MoveServiceApi accounts;

    public AccountStore(MoveServiceApi accounts) {
        this.accounts = accounts;
    }

    public Account getCurrentAccount() {
        Account2 account = accounts.getCurrentAccount();
        return account != null ? new Account(account) : null;
    }
}
