/*
 * Callback that, when invoked, emits DialogEvent.CloseErrorDialog through the supplied event sink.
 */
package app.outage.validate

class CloseErrorClickHandler(private val onEvent: (DialogEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(DialogEvent.CloseErrorDialog)
}
