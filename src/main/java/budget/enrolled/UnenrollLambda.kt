/*
 * Callback that sends the Unenroll event to the given handler.
 */
package budget.enrolled

internal class UnenrollLambda(
    private val handler: (NavigationEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = handler(NavigationEvent.Unenroll)
}
