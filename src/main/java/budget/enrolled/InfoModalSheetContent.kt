/*
 * Shows BalanceSection for the unenroll sheet after adding theme spacing to the caller's modifier;
 * autoPay passes through unchanged, and confirming is wired to BalanceSection's unenroll action.
 */
package budget.enrolled

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.AppTheme

@Composable
internal fun InfoModalSheetContent(
    modifier: Modifier,
    amount: Double?,
    autoPay: Boolean,
    onConfirm: () -> Unit,
) {
    val horizontalPadding = AppTheme.spacing.contentPadding
    val verticalPadding = AppTheme.spacing.small
    // The padding is chained after the caller's modifiers, so it applies inside whatever they set.
    val modifiersProcessedByWrappers = modifier
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)

    BalanceSection(
        amountDollars = amount,
        autoPay = autoPay,
        onUnenroll = onConfirm,
        modifier = modifiersProcessedByWrappers
    )
}
