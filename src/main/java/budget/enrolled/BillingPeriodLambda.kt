/*
 * Composable function value that renders ShowHeader from stored values; ShowHeader takes the color
 * before the painter, the reverse of this constructor's order.
 */
package budget.enrolled

import androidx.compose.runtime.Composable

internal class BillingPeriodLambda(
    private val detail: androidx.compose.ui.graphics.painter.Painter,
    private val timestamp: androidx.compose.ui.graphics.Color,
    private val accountNumber: String,
    private val accountAddress: String,
    private val extra: Int,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = ShowHeader(timestamp, detail, accountNumber, accountAddress)
}
