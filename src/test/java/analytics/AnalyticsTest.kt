package analytics

import androidx.test.core.app.ApplicationProvider
import app.binding.AnalyticsConstants
import app.binding.AnalyticsScreen
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.ScreenTracker

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val firebase = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())

    @Test
    fun eventsAreNamedFromTheirPartsAndScreensAreLoggedAsScreenViews() {
        firebase.events.clear()
        Analytics.setFirebaseAnalytics(firebase)
        Analytics.track(AnalyticsConstants.CATEGORY, AnalyticsConstants.ActionEvent.exit)
        Analytics.logEvent("EcheckSubmit", 13, "true")
        ScreenTracker.trackScreen(null, AnalyticsScreen.HomeView)

        assertEquals(listOf("CATEGORY_exit", "EcheckSubmit", FirebaseAnalytics.Event.SCREEN_VIEW), firebase.events.map { it.key })
        assertEquals("13", firebase.events[1].value.getString("value1"))
        assertEquals("HomeView", firebase.events[2].value.getString(FirebaseAnalytics.Param.SCREEN_NAME))
    }
}
