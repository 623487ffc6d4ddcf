/*
 * Immutable screen state, where the defaults mean a zero amount and no loading.
 */
package app.billing.onboard

data class BudgetBillingOnboardViewState(
    val monthlyBillAmount: Double = 0.0,
    val isEnrollmentLoading: Boolean = false
) {
    companion object {

        val DEFAULT = BudgetBillingOnboardViewState()

    }

}
