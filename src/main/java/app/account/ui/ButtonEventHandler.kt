/*
 * Dispatches each ButtonEvent to one stored action by equality with the object singletons.
 * ClickEvent runs primaryAction, RowClickEvent calls secondaryAction.e() and SecondaryClickEvent
 * calls rowAction.e(); any other value does nothing.
 */
package app.account.ui


import kotlin.jvm.internal.Lambda

import app.billing.nav.ReportOutageNavigation
import app.billing.nav.ViewMapNavigation

class ButtonEventHandler(
    private val primaryAction: () -> Unit,
    private val secondaryAction: ReportOutageNavigation,
    private val rowAction: ViewMapNavigation,
    onNavigate: Any?
) : Lambda<Unit>(
        1
    ), Function1<ButtonEvent, Unit> {

    override fun invoke(buttonEvent: ButtonEvent) {
        if (buttonEvent == ButtonEvent.ClickEvent) {
            this.primaryAction()
        } else if (buttonEvent == ButtonEvent.RowClickEvent) {
            this.secondaryAction.e()
        } else if (buttonEvent == ButtonEvent.SecondaryClickEvent) {
            this.rowAction.e()
        }
    }
}
