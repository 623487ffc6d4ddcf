package com.draratix.mobile.ui.common.container

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.draratix.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebviewActivityTest {
    @Test
    fun opensTheGivenPageUnderItsTitleAndBackCloses() {
        // as the home promo card starts it
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebviewActivity::class.java)
            .putExtra("webview_url", "https://example.test/savings")
            .putExtra("com.draratix.mobile.activity.USE_CLOSE_ICON", false)
            .putExtra("activity_title", "Savings")
        Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val webView = activity.findViewById<WebView>(R.id.web_view)
            assertEquals("https://example.test/savings", org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWebView>(webView).lastLoadedUrl)
            assertEquals("Savings", activity.title)
            activity.onBackPressedDispatcher.onBackPressed()
            assertEquals(true, activity.isFinishing)
        }
    }
}
