package ui.splash

import app.config.service.NoticeType
import app.config.service.ServiceEnvironment

/**
 * Data class containing the view state of the Splash Page
 */
data class SplashViewState(
    val isError: Boolean = false,
    val appUpdateNeeded: Boolean = false,
    val serviceEnvironment : ServiceEnvironment  = ServiceEnvironment.STAGE,
    val projectPrefix : NoticeType = NoticeType.NONE,
    val version: String = "0.0.0",
    val buildNumber: String = "1",
    val buildType: String = "develop",
) {
    /** The logo shows while the checks run; a network error replaces it with the retry action. */
    val loading: Boolean get() = !isError
    val needsForcedUpdate: Boolean get() = appUpdateNeeded

    companion object {
        /**
         * Shared instance built from the constructor defaults, so all fields start as a non-error
         * stage state with version "0.0.0" and build "1".
         */
        val DEFAULT = SplashViewState()
    }
}
