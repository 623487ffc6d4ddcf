package app.tracking

import analytics.Analytics

/** Event tracking; each call is one Analytics event. */
object EventTracker {
    @JvmStatic fun track(vararg args: Any?) = Analytics.track(*args)
    @JvmStatic fun trackEvent(vararg args: Any?) = Analytics.trackEvent(*args)
    @JvmStatic fun trackFlow(vararg args: Any?) = Analytics.trackEvent(*args)
    @JvmStatic fun trackAction(vararg args: Any?) = Analytics.trackAction(*args)
    @JvmStatic fun log(vararg args: Any?) = Analytics.logEvent(*args)
    @JvmStatic fun logEvent(vararg args: Any?) = Analytics.logEvent(*args)
}
