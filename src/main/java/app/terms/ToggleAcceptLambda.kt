/*
 * Sends the opposite of the captured accepted value as an AcceptTerms event.
 */
package app.terms

class ToggleAcceptLambda(
    private val handler: TermsEventHandler,
    private val viewState: TermsViewState,
) : () -> Unit {
    override fun invoke() {
        handler(TermsEvent.AcceptTerms(accepted = !viewState.accepted))
    }
}
