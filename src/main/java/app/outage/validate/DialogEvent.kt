/*
 * Closed set of events the validation screen sends to its handler: two field updates, closing the
 * error dialog, continuing, and reloading maintenance.
 */
package app.outage.validate

sealed class DialogEvent {
    data class UpdateAccountNumber(val number: String) : DialogEvent()
    data class UpdatePhoneNumber(val number: String) : DialogEvent()
    data object CloseErrorDialog : DialogEvent()
    data object Continue : DialogEvent()
    data object ReloadMaintenance : DialogEvent()
}
