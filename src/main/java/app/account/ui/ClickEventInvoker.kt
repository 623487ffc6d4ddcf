package app.account.ui

/** Propagates the secondary click event to the action handler */

internal class ClickEventInvoker(private val action: (ButtonEvent) -> Unit) : () -> Unit {

    override fun invoke() {
        // Always sends the secondary event; the handler decides what it means.
        action(ButtonEvent.SecondaryClickEvent)
    }
}
