package app.outage.validate

import app.settings.FeaturesManager

/** The guest outage validate screen: the account and phone number typed, and the check's progress. */
data class ValidateViewState(
    val firstInput: String,
    val secondInput: String,
    val isError: Boolean,
    val canContinue: Boolean,
    val isLoading: Boolean,
    val isChecking: Boolean,
) {
    val first get() = firstInput
    val second get() = secondInput
    val showErrorDialog get() = isError

    companion object {
        val Empty = ValidateViewState("", "", false, false, false, false)
    }
}

typealias OutageFooterClickListener = ValidateViewState

/** The server's switch that keeps guest outage open during a full maintenance. */
internal val OutageRemoteSwitch = FeaturesManager.Features.AnonOutage
