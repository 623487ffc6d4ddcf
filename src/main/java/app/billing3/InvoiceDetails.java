package app.billing3;

import java.io.Serializable;

/** An autopay enrollment: the bank or wallet item paid from, how much and when. */
public class InvoiceDetails implements Serializable {
    public enum AmountType { amountDue, uptoAmount }
    public enum AmountOption { amountDue, uptoAmount }
    public enum PaymentDateType { dueDate, beforeDueDate }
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
