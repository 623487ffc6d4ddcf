package app.billing3;

/**
 * Holds the contact person for an account.
 */
public final class AccountHolder {
    public Contact person;
}
