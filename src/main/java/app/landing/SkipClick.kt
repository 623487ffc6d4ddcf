/*
 * Click callback that sends a Skip event to the onEvent handler it holds.
 */
package app.landing

import kotlin.jvm.internal.Lambda

class SkipClick(private val onEvent: (GuestAction) -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = onEvent(GuestAction.Skip)
}
