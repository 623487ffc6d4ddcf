package app.billing3;

/**
 * The contact person of an account holder (AccountHolder.person).
 */
public final class Contact {
}
