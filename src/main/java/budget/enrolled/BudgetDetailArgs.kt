package budget.enrolled

import androidx.compose.runtime.Composable
import app.painter.b_2

/**
 * Forwards unchanged to AmountLabelRow; amount stays a Long.
 */
@Composable
fun BudgetDetailArgs(
    amount: Long,
    title: String,
    subtitle: String,
    icon: b_2
) = AmountLabelRow(
    amount = amount,
    title = title,
    subtitle = subtitle,
    icon = icon
)
