/*
 * Sends the NavigateUp event to the handler when invoked.
 */
package app.terms

class NavigateUpAction(private val handler: TermsEventHandler) : () -> Unit {
    override fun invoke() {
        handler(TermsEvent.NavigateUp)
    }
}
