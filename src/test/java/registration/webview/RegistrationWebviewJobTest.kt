package registration.webview

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.config.service.ServiceConfig
import com.draratix.mobile.ui.unauthenticated.registration.webview.RegistrationWebviewActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** The registration web page: a token from GenerateRegistrationJWT opens the register page; the jwt.ms redirect ends it. */
@RunWith(RobolectricTestRunner::class)
class RegistrationWebviewJobTest {
    private fun open(customer: String?): RegistrationWebviewActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), RegistrationWebviewActivity::class.java)
            .putExtra("CUSTOMER_NUMBER", customer).putExtra("PROFILE_TYPE", "residential").putExtra("CUSTOMER_NAME", "Sam Okafor")
        val activity = Robolectric.buildActivity(RegistrationWebviewActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && shadowOf(activity.webView).lastLoadedUrl == null &&
            activity.errorLayout.visibility != View.VISIBLE) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return activity
    }

    @Test
    fun tokenOpensTheRegisterPageAndTheRedirectFinishesWithIt() {
        val activity = open("5000002")
        val url = shadowOf(activity.webView).lastLoadedUrl
        assertTrue(url, url.startsWith(server.baseUrl().trimEnd('/') + "/draratix-mobile/register?action=register"))
        val redirect = "https://jwt.ms/#id_token=abc.def.ghi"
        assertTrue(shadowOf(activity.webView).webViewClient.shouldOverrideUrlLoading(activity.webView, redirect))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(redirect, shadowOf(activity).resultIntent.dataString)
    }

    @Test
    fun errorRedirectShowsTheErrorLayoutAndStays() {
        val activity = open("5000002")
        assertTrue(!shadowOf(activity.webView).webViewClient.shouldOverrideUrlLoading(activity.webView, "https://jwt.ms/#error=access_denied"))
        assertEquals(View.VISIBLE, activity.errorLayout.visibility)
        assertEquals(View.GONE, activity.webView.visibility)
        assertTrue(!activity.isFinishing)
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StandInServer.start()
            System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
