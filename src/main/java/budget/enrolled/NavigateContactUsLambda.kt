/*
 * Callback that sends NavigateContactUs to the given event handler.
 */
package budget.enrolled

internal class NavigateContactUsLambda(
    private val handler: (NavigationEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = handler(NavigationEvent.NavigateContactUs)
}
