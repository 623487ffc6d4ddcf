package budget.enrolled

import java.time.LocalDate

internal data class BudgetBillingEnrolledViewState(
        val accountNumber: String = "",
        val address: String = "",
        val enrolledDate: LocalDate? = null,
        val monthlyAmount: Double = 0.00,
        val montlyPaidOn: LocalDate? = null,
        val paymentDifference: Double? = 0.00,
        val hasPaymentPlan: Boolean = false,
        val hasNotificationPreferences: Boolean = false,
        val isUnenrollLoading: Boolean = false,
) {
    companion object {
        /**
         * Shared initial state; as a data class, updates use copy and leave this instance
         * unchanged.
         */
        val DEFAULT = BudgetBillingEnrolledViewState()
    }
}
