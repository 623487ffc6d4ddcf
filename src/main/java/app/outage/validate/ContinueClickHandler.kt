/*
 * Callback that emits DialogEvent.Continue; ErrorMessageContent uses it as the footer button's
 * click action.
 */
package app.outage.validate

class ContinueClickHandler(private val onEvent: (DialogEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(DialogEvent.Continue)
}
