/*
 * Passes every argument, in the same order, straight to UnenrollSheet and returns its result.
 */
package budget.enrolled

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun InfoModalSheetArgs(
    modifier: Modifier,
    amount: Double?,
    autoPay: Boolean,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
) = UnenrollSheet(modifier, amount, autoPay, onBack, onConfirm)
