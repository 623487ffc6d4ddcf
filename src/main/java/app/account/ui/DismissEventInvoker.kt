package app.account.ui

/** Propagates the row click event to the action handler */

internal class DismissEventInvoker(private val action: (ButtonEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        // Sends the row click event, not a dedicated dismiss event.
        action(ButtonEvent.RowClickEvent)
    }
}
