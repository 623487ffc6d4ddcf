/*
 * Serializable bank account record: its type, account number, routing number and name.
 */
package app.billing3;

import java.io.Serializable;

public final class Bank implements Serializable {
    public String type;
    public String accountNumber;
    public String routing;
    public String name;
}
