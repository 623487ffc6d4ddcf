package forgotpassword

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import app.config.service.ServiceConfig
import app.ui.binding.WebPageContentBinding
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.openResetPage
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.unauthenticated.forgot_password.ForgotPasswordPKCEActivity
import config.ServiceKind
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** The reset-password page: its policy URL, the sign-in stand-in's redirect, and the page's error state. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordPageTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** Opens the reset page from Landing's sign-in page, submits its form and hands the page's redirect to the screen. */
    private fun submitResetPage(username: String, password: String): ForgotPasswordPKCEActivity {
        val reset = compose.openResetPage()
        val page = URL(shadowOf(reset.webView).lastLoadedUrl + "&username=$username&password=$password").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        shadowOf(reset.webView).webViewClient.shouldOverrideUrlLoading(reset.webView, page.getHeaderField("Location"))
        return reset
    }

    private fun redirectFor(username: String): String {
        val url = ForgotPasswordViewModel().formatPolicy(ServiceKind.RESET_PASSWORD.getUrl(ServiceConfig.environment), null)
        val page = URL("$url&username=$username&password=Password1!").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        return page.getHeaderField("Location")
    }

    @Test
    fun resetPolicyEndsOnTheIdTokenRedirect() {
        // the patterns ForgotPasswordPKCEActivity's WebViewClient matches
        assertTrue(Pattern.compile("jwt.ms.*id_token=").matcher(redirectFor("alex")).find())
        assertTrue(Pattern.compile("jwt.ms.*#error=").matcher(redirectFor("nobody")).find())
    }

    /** From Landing's sign-in page to the reset page; a mistyped username ends on the page's error redirect and the page shows its message. */
    @Test
    fun aMistypedUsernameShowsTheResetPagesError() {
        val reset = submitResetPage("nobody", "Password1!")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the next frames
        val binding = DataBindingUtil.getBinding<WebPageContentBinding>(reset.webView.parent as View)!!
        assertEquals(View.GONE, binding.webView.visibility)
        assertEquals(View.VISIBLE, binding.container.visibility)
    }

    /** From Landing's sign-in page to the reset page: the new password the customer sets there is the one they then sign in with. */
    @Test
    fun theNewPasswordSetOnTheResetPageSignsIn() {
        try {
            val reset = submitResetPage("sam", "NewPass1!")
            assertTrue(reset.isFinishing)
            compose.signIn("sam", "NewPass1!")
        } finally { server.store.byUsername("sam").password = "Password1!" }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
