package request

/** Budget Billing commands sent through app.data.BudgetRepository. */
sealed class BudgetBillingRequest {
    /** Leave Budget Billing; reason is the reason code sent with the request. */
    data class Unenroll(val reason: Int) : BudgetBillingRequest()
}
