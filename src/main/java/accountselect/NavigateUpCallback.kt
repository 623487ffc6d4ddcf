/*
 * Zero-argument adapter that forwards NavigateUp to the given handler.
 */
package accountselect

internal class NavigateUpCallback(
    private val onNavigate: (AccountSelectAction) -> Unit,
): () -> Unit {
    override fun invoke() {
        onNavigate(AccountSelectAction.NavigateUp)
    }
}
