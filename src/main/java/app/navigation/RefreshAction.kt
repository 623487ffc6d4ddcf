/*
 * No-argument callback that sends the refresh event to the given handler.
 */
package app.navigation

class RefreshAction(private val handler: (NavEvent) -> Unit) : Function0<Unit> {
    override fun invoke() {
        handler(NavEvent.OnRefreshEvent)
    }
}
