package events

import analytics.Analytics

/** Reports a category and action pair as one Analytics event. */
object EventReporter {
    @JvmStatic fun report(vararg args: Any?) = Analytics.trackEvent(*args)
}
