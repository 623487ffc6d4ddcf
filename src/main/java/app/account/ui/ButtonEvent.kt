/*
 * Closed set of button events that ButtonEventHandler maps to actions.
 */
package app.account.ui

sealed class ButtonEvent {

    object ClickEvent: ButtonEvent()

    object SecondaryClickEvent: ButtonEvent()

    object RowClickEvent : ButtonEvent()
}
