package app.render

import app.billing3.Account2
import app.billing3.BillingBalance
import java.util.Date

/** Rules read from an account's details; more members are added as the bill and home screens need them. */
object AmountParser {
    /** Usage comparisons are offered for accounts with details that are not finaled. */
    @JvmStatic
    fun isEligible(account: Account2?): Boolean = account?.utility?.let { !it.finaled } ?: false

    private fun balance(account: Account2?): BillingBalance? = account?.utility?.getBillingBalance()

    /** The net amount due of the account's balance; 0.0 without one. */
    @JvmStatic fun parseAmount(account: Account2?): Double = balance(account)?.netDueAmount ?: 0.0
    @JvmStatic fun getAmountDue(account: Account2?): Double = parseAmount(account)
    @JvmStatic fun getAmount(account: Account2?): Double = parseAmount(account)
    @JvmStatic fun hasAmountDue(account: Account2?): Boolean = parseAmount(account) > 0.0
    @JvmStatic fun getDueDate(account: Account2?): Date? = balance(account)?.dueByDate
    @JvmStatic fun getDate(account: Account2?): Date? = getDueDate(account)
    /** True when the balance lists charges. */
    @JvmStatic fun hasCharges(balance: BillingBalance?): Boolean = !balance?.payments.isNullOrEmpty()
}
