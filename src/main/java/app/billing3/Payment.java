/*
 * Serializable payment record tied to an account, with its due date, status, flags and masked
 * digits. Account2.findPayment returns the only Payment in its bills list, or else the one whose
 * accountId equals the selected holder's accountId.
 */
package app.billing3;

import java.io.Serializable;
import java.util.Date;

public final class Payment implements Serializable {
    public String paymentId;
    public String type;
    public String label;
    public Date dueDate;
    public boolean archived;
    public boolean primary;
    public String status;
    public Preference preference;
    public String reference;
    public String accountId;
    public String displayName;
    public boolean autoPay;
    public boolean expired;
    public String maskedNumber;
    public String lastDigits;
    public Account2 account;
    /**
     * enabled starts true; every other boolean here starts false.
     */
    public boolean enabled = true;
    public boolean isDelinquent, isTransferServiceFeeApplied, isBankAccount, gasOnly;
    public String defaultPayment, contactNumber;
    public Date expiration;

}
