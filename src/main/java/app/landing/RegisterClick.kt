/*
 * Click callback that sends a Register event to the onEvent handler it holds.
 */
package app.landing

import kotlin.jvm.internal.Lambda

class RegisterClick(private val onEvent: (GuestAction) -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = onEvent(GuestAction.Register)
}
