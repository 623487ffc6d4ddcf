/*
 * Callback that sends NavigateUp to the given event handler.
 */
package budget.enrolled

internal class NavigateUpLambda(
    private val handler: (NavigationEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = handler(NavigationEvent.NavigateUp)
}
