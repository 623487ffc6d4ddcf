package app.billing3;

/**
 * The contact person of an account holder (AccountHolder.person).
 */
public final class Contact implements java.io.Serializable {
    public String phone;
}
