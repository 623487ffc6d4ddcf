package logging

import analytics.Analytics
import timber.log.Timber

/** Logs a screen's navigation away (to an app, a screen or a web address) as an analytics event. */
object InteractionLogger {
    @JvmStatic
    fun logNavigation(screen: String, kind: Int, target: String?) {
        Timber.tag(screen).d("navigation %d to %s", kind, target)
        Analytics.logEvent("navigation", screen, kind, target)
    }
}
