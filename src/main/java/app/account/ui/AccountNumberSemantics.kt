/*
 * Supplies the account number's spoken description by prefixing fixed wording to the number from
 * viewState.account.
 */
package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class AccountNumberSemantics(private val viewState: GuestOutageStatusViewState) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Requires a non-null account.
        receiver.contentDescription = "Account ending with " + viewState.account!!.accountNumber
    }
}
