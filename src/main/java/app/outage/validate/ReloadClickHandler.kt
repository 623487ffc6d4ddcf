/*
 * Callback used as the error alert's confirm action; it emits CloseErrorDialog.
 */
package app.outage.validate

class ReloadClickHandler(private val onEvent: (DialogEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(DialogEvent.CloseErrorDialog)
}
