package model;

import app.billing3.Account2;
import app.billing3.BillingBalance;

/** The selected account's details as the payment screen reads them, taken from the loaded account. */
public final class BillingSummary {
    public final AccountDetails accountDetails = new AccountDetails();

    public static BillingSummary of(Account2 account) {
        BillingSummary summary = new BillingSummary();
        app.billing3.AccountDetails utility = account != null ? account.utility : null;
        if (utility == null) return summary;
        AccountDetails details = summary.accountDetails;
        details.id = details.account.id = details.account.accountId = utility.accountNumber;
        details.restricted = utility.restricted;
        BillingBalance balance = utility.balance;
        if (balance != null) {
            details.billingBalance.amountDue = balance.netDueAmount;
            details.billingBalance.pastDue = balance.pastDueAmount;
            details.billingBalance.credit = Math.max(-balance.netDueAmount, 0.0d);
            details.billingBalance.balanceRemaining = balance.remainingBalanceDue;
            details.billingBalance.dueDate = balance.dueByDate;
        }
        return summary;
    }
}
