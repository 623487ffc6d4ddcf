package app.billing3;

import java.io.Serializable;

/** An autopay enrollment: the bank or wallet item paid from, how much and when. */
public class InvoiceDetails implements Serializable {
    /** toString is the word the server takes and getAutoPayInfo reads back (amount_type). */
    public enum AmountType {
        amountDue("amount due"), uptoAmount("upto amount");
        private final String wire;
        AmountType(String wire) { this.wire = wire; }
        @Override public String toString() { return wire; }
    }
    public enum AmountOption { amountDue, uptoAmount }
    /** toString is the word the server takes and getAutoPayInfo reads back (payment_date_type). */
    public enum PaymentDateType {
        dueDate("on due"), beforeDueDate("before due");
        private final String wire;
        PaymentDateType(String wire) { this.wire = wire; }
        @Override public String toString() { return wire; }
    }
    public enum ScheduleType { dueDate, beforeDueDate }

    public String confirmationNumber;
    public String bankAccountType;
    public String paymentAccount;
    /** The masked account number of the wallet item paid from. */
    public String lastFour;
    public String accountType;
    /** The wallet item paid from (its id, as PaymentCard.holderName holds it). */
    public String holderName;
    public String nickname;
    public String accountNumber;
    public String routingNumber;
    public String bankName;
    public String amount;
    public double amountThreshold;
    public int paymentDaysBeforeDue;
    public boolean bgeInvoice;
    public AmountType amountType = AmountType.amountDue;
    public PaymentDateType paymentDateType = PaymentDateType.dueDate;
    public Bank bank;
}
