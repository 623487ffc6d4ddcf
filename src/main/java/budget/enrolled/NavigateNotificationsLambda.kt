/*
 * Callback that sends NavigateNotifications to the given event handler.
 */
package budget.enrolled

internal class NavigateNotificationsLambda(
    private val handler: (NavigationEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = handler(NavigationEvent.NavigateNotifications)
}
