package app.analytics

import analytics.Analytics

object ScreenAnalytics {
    @JvmStatic fun log(vararg args: Any?) = Analytics.logEvent(*args)
}
