package app.billing3;

/**
 * Holds the alert language chosen for an account.
 */
public final class AccountHolder {
    public Language person;
}
