/*
 * Passes its arguments unchanged to BalanceSection; callers may omit the modifier, which then
 * defaults to Modifier.
 */
package budget.enrolled

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun InfoModalSheetArgsAlt(
    amount: Double?,
    autoPay: Boolean,
    onUnenroll: () -> Unit,
    modifier: Modifier = Modifier
) = BalanceSection(amount, autoPay, onUnenroll, modifier)
