/*
 * Composable function value that renders ShowIconAmount with the stored painter, color and account
 * number.
 */
package budget.enrolled

import androidx.compose.runtime.Composable

internal class AmountLambda(
    private val detail: androidx.compose.ui.graphics.painter.Painter,
    private val timestamp: androidx.compose.ui.graphics.Color,
    private val accountNumber: String,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = ShowIconAmount(detail, timestamp, accountNumber)
}
