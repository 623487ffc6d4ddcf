package events

import analytics.Analytics

/** Event logging; each call is one Analytics event. */
object EventLogger {
    @JvmStatic fun log(vararg args: Any?) = Analytics.logEvent(*args)
    @JvmStatic fun logEvent(vararg args: Any?) = Analytics.logEvent(*args)
    @JvmStatic fun logEventDetail(vararg args: Any?) = Analytics.logEvent(*args)
    @JvmStatic fun logEventWithValue(vararg args: Any?) = Analytics.logEvent(*args)
    @JvmStatic fun logPageEvent(vararg args: Any?) = Analytics.logScreen(*args)
}
