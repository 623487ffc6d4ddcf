package app.billing3;

import java.io.Serializable;

/**
 * Serializable contract identified by id, with a name and type.
 */
public final class Contract implements Serializable {
    public String id;
    public String name;
    public String type;

    /** A lookup request carries the phone number in id and the account number (or PIN) in type. */
    public String getAccountNumber() { return type; }
    public String getPhoneNumber() { return id; }
}
