/*
 * Immutable snapshot of the guest outage report screen, with every field defaulted so that DEFAULT
 * can be the initial value before any data arrives. The getters rename fields for the view and
 * compute the account and field options on every read instead of storing them.
 */
package app.ui.profile

import app.outage.OutageState

data class GuestOutageReportViewState(
    val outageStatus: OutageState? = null,
    val lightStatus: Int = 0,
    val contactNumber: String = "",
    val contactExt: String = "",
    val details: String = "",
    val showMeterPing: Boolean = false,
    val pingLoading: Boolean = false,
    val pingSuccess: Boolean = false,
    val pingBreakerChecked: Boolean = false,
    val uiFlags: UIFlags = UIFlags(),
    val submitEnabled: Boolean = false,
    val isSubmitting: Boolean = false,
) {
    data class UIFlags(
        val hasDimOption: Boolean = false,
        val hasContactExt: Boolean = false,
        val hasDetails: Boolean = false,
    )

    /**
     * Null when there is no outage status; a missing account number becomes an empty string.
     */
    val account get() = outageStatus?.let { ReportAccount(it.accountNumber.orEmpty(), it.address) }
    val showToggleSection get() = showMeterPing
    val toggleChecked get() = pingSuccess
    val toggleEnabled get() = !pingLoading
    val toggleReadOnly get() = pingBreakerChecked
    /**
     * Fields stay editable only while no submission is running.
     */
    val fieldOptions get() = FieldOptions(!isSubmitting, uiFlags.hasContactExt, uiFlags.hasDetails)
    val selectedIndex get() = lightStatus
    val title get() = contactNumber
    val label get() = contactExt
    val placeholder get() = details

    companion object {
        val DEFAULT = GuestOutageReportViewState()
    }
}
