package app.guest

/**
 * Sends [NavEvent.NavigateUp] to the event callback.
 */
class NavigateUpCallback(
    private val onEvent: (NavEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Sends the same event on every call and holds no state.
        onEvent(NavEvent.NavigateUp)
    }
}
