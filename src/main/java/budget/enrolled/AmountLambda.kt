package budget.enrolled

import androidx.compose.runtime.Composable

/**
 * Draws ShowIconAmount with the stored detail, timestamp and account number.
 */
internal class AmountLambda(
    private val detail: u0.b_2,
    private val timestamp: Long,
    private val accountNumber: String,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = ShowIconAmount(detail, timestamp, accountNumber)
}
