/*
 * Holds the enrolled budget screen's state as an immutable data class; every field has a default
 * describing an empty, unenrolled account, and DEFAULT is one shared instance built from those
 * defaults.
 */
package budget.enrolled

import java.time.LocalDate

data class BudgetEnrolledViewState(
        val accountNumber: String = "",
        val accountAddress: String = "",
        val releaseDate: LocalDate? = null,
        val budgetAmount: Double = 0.00,
        val budgetAmountDate: LocalDate? = null,
        val balance: Double? = 0.00,
        val enrolled: Boolean = false,
        val showHistoryButton: Boolean = false,
        val unenrollInfo: Boolean = false,
) {
    companion object {
        val DEFAULT = BudgetEnrolledViewState()
    }
}
