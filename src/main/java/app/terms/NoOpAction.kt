/*
 * Callback that does nothing, the handler's fallback after non-Continue events.
 */
package app.terms

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
