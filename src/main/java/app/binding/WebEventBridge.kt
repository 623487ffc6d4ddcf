package app.binding

import android.webkit.JavascriptInterface
import analytics.Analytics as SurveyAnalytics

/**
 * Receives events posted from the web page's JavaScript bridge and forwards
 * the known password events to the survey and analytics trackers.
 */
object WebEventBridge {

    /**
     * Called from the page's JavaScript on a non-main thread, so the trackers must cope with being
     * called from there.
     */
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
        // Event names not listed here are dropped silently and jsonParams is never read.
        when (name) {
            "ForgotPWDOffer" -> {
                // Each known event goes to both the survey tracker and the analytics tracker,
                // under separate categories.
                SurveyAnalytics.trackEvent("ForgotPWDOffer")
                SurveyAnalytics.track(PasswordEvents.category, PasswordEvents.Action.forgot_password_press)
            }
            "ForgotPWDComplete" -> {
                SurveyAnalytics.trackEvent("ForgotPWDComplete")
                SurveyAnalytics.track(PasswordResetEvents.category, PasswordResetEvents.Action.complete)
            }
        }
    }
}
