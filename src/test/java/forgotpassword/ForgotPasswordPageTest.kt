package forgotpassword

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.config.service.ServiceConfig
import app.ui.binding.WebPageContentBinding
import com.draratix.mobile.R
import config.ServiceKind
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StandInServer

/** The reset-password page: its policy URL, the sign-in stand-in's redirect, and the page's error state. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordPageTest {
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

    @Test
    fun errorFlagSwapsThePageForTheMessage() {
        val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val view = LayoutInflater.from(themed).inflate(R.layout.activity_webview_pkce, null)
        val binding = WebPageContentBinding(null, view)
        val model = ForgotPasswordViewModel()
        binding.setModel(model)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.webView.visibility)
        model.errorFlag = true
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.webView.visibility)
        assertEquals(View.VISIBLE, binding.container.visibility)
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
