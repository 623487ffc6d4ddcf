/*
 * No-argument callback that sends the navigate-up event to the given handler.
 */
package app.navigation

class NavigateUpAction(
    private val handler: (NavEvent) -> Unit,
) : Function0<Unit>{
    override fun invoke() {
        handler(NavEvent.NavigateUpEvent)
    }
}
