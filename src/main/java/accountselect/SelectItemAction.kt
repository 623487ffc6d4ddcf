/*
 * Handles a tap on one account-number row: emits SelectAccount with the aUID of that group's first
 * entry, or an empty string when no group or entry exists.
 */
package accountselect

import androidx.compose.runtime.MutableState
import response.AccountLookupResult

internal class SelectItemAction(
    private val onEvent: (AccountSelectAction) -> Unit,
    private val key: String,
    private val accountListShip: MutableState<Map<String, List<AccountLookupResult>>>
) : () -> Unit {
    override fun invoke() {
        val emits = accountListShip.value[key]
        onEvent.invoke(AccountSelectAction.SelectAccount(emits?.firstOrNull()?.aUID ?: ""))
    }
}
