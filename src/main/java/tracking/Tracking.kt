package tracking

import analytics.Analytics

/** One Analytics event named by the arguments. */
fun trackEvent(vararg args: Any?) = Analytics.trackEvent(*args)
