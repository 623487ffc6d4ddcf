/*
 * Adapts a ButtonEvent callback into a no-argument function that reports ClickEvent whenever
 * invoked.
 */
package app.account.ui

import kotlin.jvm.internal.Lambda

class ButtonClickWrapper(
    private val callback: Function1<ButtonEvent, Unit>
) : Lambda<Unit>(
        0
    ), Function0<Unit> {

    override fun invoke() {
        this.callback.invoke(ButtonEvent.ClickEvent)
    }
}
