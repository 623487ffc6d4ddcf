/*
 * Sends the Continue event to the handler when invoked.
 */
package app.terms

class ContinueAction(private val handler: TermsEventHandler) : () -> Unit {
    override fun invoke() {
        handler(TermsEvent.Continue)
    }
}
