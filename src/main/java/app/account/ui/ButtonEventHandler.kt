package app.account.ui

import K.K0_2

import kotlin.jvm.internal.Lambda

import app.billing.nav.ReportOutageNavigation
import app.billing.nav.ViewMapNavigation

/**
 * Sends each button event to its action. RowClickEvent triggers the secondary action and
 * SecondaryClickEvent the row action.
 */
class ButtonEventHandler(
    private val primaryAction: K0_2,
    private val secondaryAction: ReportOutageNavigation,
    private val rowAction: ViewMapNavigation,
    onNavigate: AccountScreenActions
) : Lambda<Unit>(
        1
    ), Function1<ButtonEvent, Unit> {

    override fun invoke(buttonEvent: ButtonEvent) {
        // Events are singleton objects, so equality matches the exact kind.
        if (buttonEvent == ButtonEvent.ClickEvent) {
            this.primaryAction.e()
        } else if (buttonEvent == ButtonEvent.RowClickEvent) {
            this.secondaryAction.e()
        } else if (buttonEvent == ButtonEvent.SecondaryClickEvent) {
            this.rowAction.e()
        }
    }
}
