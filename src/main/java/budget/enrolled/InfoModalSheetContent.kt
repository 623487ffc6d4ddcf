package budget.enrolled

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

@Composable
internal fun budget.enrolled.InfoModalSheetContent(
    modifier: Modifier,
    amount: Double?,
    autoPay: Boolean,
    onConfirm: () -> Unit,
) {
    // Theme padding is appended after the caller's modifier, so it applies inside any padding the
    // caller set.
    val horizontalPadding = AppTheme.dimens.horizontalPadding
    val verticalPadding = AppTheme.dimens.verticalPadding
    val modifiersProcessedByWrappers = modifier
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)

    // onConfirm is passed on as the unenroll action of the balance section.
    BalanceSection(
        amount = amount,
        autoPay = autoPay,
        onUnenroll = onConfirm,
        modifier = modifiersProcessedByWrappers
    )
}
