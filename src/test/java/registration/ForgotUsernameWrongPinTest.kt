package registration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.waitForText
import com.draratix.mobile.ui.unauthenticated.forgot_password.ForgotPasswordPKCEActivity
import com.draratix.mobile.ui.unauthenticated.forgot_username.ForgotUsernameActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Forgot username (issue 9, job 5) from the launcher: Landing → Sign in → Forgot your password? → find account, with a wrong PIN. */
@RunWith(RobolectricTestRunner::class)
class ForgotUsernameWrongPinTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    @Test
    fun aWrongPinShowsTheAppsMessageAndTheFormStays() {
        val scenario = StartHarness.launch()
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Sign in").performClick()
        var tab: Intent? = null
        scenario.onActivity { tab = shadowOf(it).nextStartedActivityForResult.intent }
        val page = URL(tab!!.getStringExtra("com.draratix.mobile.activity.auth_url") + "&forgot=1").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        scenario.onActivity { shadowOf(it).receiveResult(tab, Activity.RESULT_OK, Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))) }
        var next: Intent? = null
        compose.waitUntil(10_000) { scenario.onActivity { next = shadowOf(it).nextStartedActivity }; next != null }
        val reset = Robolectric.buildActivity(ForgotPasswordPKCEActivity::class.java, next).setup().get()
        assertTrue(shadowOf(reset.webView).webViewClient.shouldOverrideUrlLoading(reset.webView, server.baseUrl().trimEnd('/') + "/find-account"))
        val forgot = Robolectric.buildActivity(ForgotUsernameActivity::class.java, shadowOf(reset).nextStartedActivityForResult.intent).setup().get()
        forgot.findViewById<EditText>(R.id.forgot_username_phone).setText("3025550101")
        forgot.findViewById<EditText>(R.id.forgot_username_pin).setText("9999")
        shadowOf(Looper.getMainLooper()).idle()
        forgot.stickyCtaButton.performClick()
        // the stand-in refuses last four digits that are not the customer's; the form shows the app's lookup failure
        var shown: DialogFragment? = null
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shown = forgot.supportFragmentManager.findFragmentByTag("error_dialog") as? DialogFragment; shown != null }
        assertEquals(forgot.getString(R.string.lookup_failure_message), shown!!.requireArguments().getString("message"))
        assertFalse(forgot.isFinishing)
    }
}
