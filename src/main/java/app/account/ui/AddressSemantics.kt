/*
 * Supplies the address's spoken description from viewState.account, prefixed with fixed wording.
 */
package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class AddressSemantics(private val viewState: GuestOutageStatusViewState) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Requires a non-null account. The visible trailing dots are left out here.
        receiver.contentDescription = "at address " + viewState.account!!.address
    }
}
