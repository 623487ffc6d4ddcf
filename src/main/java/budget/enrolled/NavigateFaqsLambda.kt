/*
 * Callback that sends NavigateFAQs to the given event handler.
 */
package budget.enrolled

internal class NavigateFaqsLambda(
    private val handler: (NavigationEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = handler(NavigationEvent.NavigateFAQs)
}
