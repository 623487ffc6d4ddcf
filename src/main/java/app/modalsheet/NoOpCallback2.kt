/*
 * A single shared zero-argument callback that does nothing when invoked.
 */
package app.modalsheet

object NoOpCallback2 : Function0<kotlin.Unit> {
    override fun invoke() {}
}
