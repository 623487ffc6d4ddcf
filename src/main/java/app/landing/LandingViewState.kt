package app.landing

import response.AuthenticationToken
import ui.theme.ErrorState

/** What the landing screen shows: its busy flag, sign-in outcome (with the exchange's token), error and version footer. */
data class LandingViewState(
    val isLoading: Boolean = false,
    val isAuthenticated: Boolean = false,
    val authenticationToken: AuthenticationToken? = null,
    val error: ErrorState = ErrorState.None,
    val versionName: String = "25.1.0",
    val versionCode: String = 799424.toString(),
    val buildType: String = "release",
    val environment: Any? = null,
    val buildTime: String? = null,
)
