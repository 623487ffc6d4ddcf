package budget.enrolled

import androidx.compose.runtime.Composable

/**
 * ShowHeader takes extra first, in a different order from this constructor.
 */
internal class BillingPeriodLambda(
    private val detail: u0.b_2,
    private val timestamp: Long,
    private val accountNumber: String,
    private val accountAddress: String,
    private val extra: Int,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = ShowHeader(extra, timestamp, accountNumber, accountAddress, detail)
}
