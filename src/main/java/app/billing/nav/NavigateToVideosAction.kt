package app.billing.nav

import analytics.Analytics
import androidx.navigation.NavController
import app.binding.AnalyticsEvents

/**
 * Callback action that navigates to the billing videos screen and logs an analytics event.
 *
 * Example Usage:
 * ```
 * val onNavigateToVideos = NavigateToVideosAction(navController)
 * onNavigateToVideos()
 * ```
 *
 * @property navController The NavController used for navigation.
 */
class NavigateToVideosAction(private val navController: NavController) :
    () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.BillingVideos)
        // The event is logged only after navigate returns, so a navigate call that throws skips
        // the analytics event.
        Analytics.trackEvent(AnalyticsEvents.billing_videos)
    }
}
