package app.ui.profile

import app.model.MeterPingResult
import app.outage.OutageState

/** What the guest outage report screen asks its model to do. */
sealed class GuestAction {
    data object None : GuestAction()
    data object NavigateBack : GuestAction()
    data object Submit : GuestAction()
    // Screen events
    data class CheckboxChanged(val value: Boolean) : GuestAction()
    data class IndexSelected(val value: Int) : GuestAction()
    data class TitleChanged(val value: String) : GuestAction()
    data class LabelChanged(val value: String) : GuestAction()
    data class PlaceholderChanged(val value: String) : GuestAction()
    // The model's changes they map to
    data class LightStatusChanged(val value: Int) : GuestAction()
    data class ContactNumberChanged(val value: String) : GuestAction()
    data class ContactExtChanged(val value: String) : GuestAction()
    data class DetailsChanged(val value: String) : GuestAction()
    data class SubmitEnabledChanged(val value: Boolean) : GuestAction()

    fun toModelAction(): GuestAction = when (this) {
        is CheckboxChanged -> SubmitEnabledChanged(value)
        is IndexSelected -> LightStatusChanged(value)
        is TitleChanged -> ContactNumberChanged(value)
        is LabelChanged -> ContactExtChanged(value)
        is PlaceholderChanged -> DetailsChanged(value)
        else -> this
    }
}

/** One of the model's background jobs, started by calling it. */
interface SuspendFunction {
    suspend fun run()
    suspend operator fun invoke() = run()
}

data class ReportAccount(val accountNumber: String, val address: String?)
data class FieldOptions(val enabled: Boolean, val readOnly: Boolean, val isError: Boolean)

// The report's view of a guest outage status
val OutageState.locationId: String? get() = premiseNumber
val OutageState.premiseId: String get() = premiseNumber.orEmpty()
val OutageState.outageId: String? get() = id
val OutageState.meterNumber: String? get() = activeServiceNumber
val OutageState.description: String? get() = contactNumber
/** A report already sent for this outage (the guest status carries none). */
val OutageState.pendingRequest: String? get() = null

// The meter ping as the breaker check reads it
val MeterPingResult.isReachable: Boolean get() = pingResult
val MeterPingResult.breakerTripped: Boolean get() = !voltageResult
val MeterPingResult.description: String? get() = voltageReads
