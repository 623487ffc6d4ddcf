/*
 * Composable function value that renders ShowBalance with a stored amount, enabled flag and click
 * callback.
 */
package budget.enrolled

import androidx.compose.runtime.Composable

internal class BudgetAmountLambda(
    private val amount: Double,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = ShowBalance(amount, enabled, onClick)
}
