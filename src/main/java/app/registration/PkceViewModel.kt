package app.registration

import app.account.PolicyViewModel
import app.billing3.Contract
import app.billing3.Session

/** Model of the identity-verification page: the validated contract and session it was opened with. */
class PkceViewModel(val contract: Contract?, val session: Session?) : PolicyViewModel() {
    val customerId: String? get() = contract?.id
    val type: String? get() = contract?.type
}
