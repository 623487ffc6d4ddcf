package model;

import java.io.Serializable;
import java.util.Date;

/** The customer and balance details the payment and autopay screens pass to each other. */
public class AccountDetails implements Serializable {
    public static class Account implements Serializable {
        public String id;
        public String accountId;
        public boolean isExempt;
    }

    public static class Balance implements Serializable {
        public double amountDue;
        public double pastDue;
        public double credit;
        public double balanceRemaining;
        public Date dueDate;
    }

    public String id;
    public boolean activeSeverance;
    public boolean restricted;
    public boolean allowsCredit;
    public boolean allowsRefund;
    public boolean paperless;
    public boolean paperlessEligible;
    public Account account = new Account();
    public Balance billingBalance = new Balance();
}
