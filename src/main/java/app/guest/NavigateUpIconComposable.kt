package app.guest

import kotlin.jvm.functions.Function2
import S.U0_2

/**
 * Navigation icon button that sends [NavEvent.NavigateUp].
 */
class NavigateUpIconComposable(
    private val onEvent: (NavEvent) -> Unit
) : Function2<W.j_2, Int, Unit> {
    override fun invoke(composer: W.j_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.x()
        } else {
            composer.K(-1125402207)
            val onEvent = this.onEvent
            val eventChanged = composer.J(onEvent)
            // f() gives the slot's stored value, or the empty marker when nothing is stored yet.
            var onClick = composer.f()
            // Reuse the remembered click callback unless the event callback changed
            if (eventChanged || onClick == W.j_2.a_2.a) {
                onClick = NavigateUpCallback(onEvent)
                composer.D(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as () -> Unit
            // Closes the group opened by K above; the two calls must stay paired.
            composer.C()
            U0_2.a(
                onClickAction,
                null,
                false,
                null,
                null,
                GuestComposables.errorLambda,
                composer,
                196608
            )
        }
    }
}
