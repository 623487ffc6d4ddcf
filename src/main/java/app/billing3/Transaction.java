/*
 * Serializable transaction record: amount and fee, method, status, date, the PaymentCard used, and
 * account and customer identifiers.
 */
package app.billing3;

import java.io.Serializable;
import java.util.Date;

public final class Transaction implements Serializable {
    public String id;
    public double amount;
    /**
     * method reads "NONE" until it is set.
     */
    public String method = "NONE";
    public String description;
    public Date date;
    public String status;
    public double fee;
    public PaymentCard card;
    public String accountNumber;
    public String customerToken;

    /**
     * getPaymentDate and getAccountId return date and accountNumber unchanged.
     */
    public Date getPaymentDate() { return date; }
    public String getAccountId() { return accountNumber; }
}
