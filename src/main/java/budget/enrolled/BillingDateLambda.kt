/*
 * Composable function value that renders ShowAmountDetails with a stored amount, date, enabled
 * flag and click callback.
 */
package budget.enrolled

import androidx.compose.runtime.Composable
import java.time.LocalDate

internal class BillingDateLambda(
    private val amount: Double,
    private val date: LocalDate,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = ShowAmountDetails(amount, date, enabled, onClick)
}
