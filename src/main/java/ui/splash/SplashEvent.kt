package ui.splash

import app.config.service.NoticeType
import app.config.service.ServiceEnvironment

/**
 * Sealed class that encapsulates the splash screen's events
 */
sealed class SplashEvent {

    /**
     * Carries no data, so a single object serves every reload request.
     */
    data object Reload : SplashEvent()

    /**
     * Null fields mean leave that setting unchanged.
     */
    data class UpdateConfig(
        val serviceEnvironment : ServiceEnvironment ?=null,
        val projectPrefix : NoticeType? = null
    ) : SplashEvent()
}
