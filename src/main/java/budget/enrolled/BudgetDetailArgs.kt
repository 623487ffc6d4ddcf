package budget.enrolled

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Forwards unchanged to AmountLabelRow; amount is the row's leading icon tint.
 */
@Composable
fun BudgetDetailArgs(
    amount: Color,
    title: String,
    subtitle: String,
    icon: Painter
) = AmountLabelRow(
    primaryIconTint = amount,
    primaryText = title,
    secondaryText = subtitle,
    secondaryIcon = icon
)
