package com.draratix.mobile.ui.unauthenticated.root

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.config.service.ServiceConfig
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.keystore.AndroidKeyStoreProvider
import stub.server.StandInServer

/** Sign in from Landing: authorize page (played by the stand-in's redirect), code exchange, MainActivity on Home. */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<UnauthenticatedActivity>()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Landing's Sign in, then the browser step: the stand-in answers the credentials with its redirect. */
    private fun signIn(username: String): Pair<Uri, Uri> {
        waitFor("Sign in")
        compose.onNodeWithText("Sign in").performClick()
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(AuthManagerActivity::class.java.name, started.intent.component?.className)
        val authorize = Uri.parse(started.intent.getStringExtra("com.draratix.mobile.activity.auth_url"))
        val browser = URL(authorize.buildUpon().appendQueryParameter("username", username)
            .appendQueryParameter("password", "Password1!").build().toString()).openConnection() as HttpURLConnection
        browser.instanceFollowRedirects = false
        assertEquals(302, browser.responseCode)
        val redirect = Uri.parse(browser.getHeaderField("Location"))
        Robolectric.buildActivity(AuthManagerActivity::class.java, started.intent).setup().use { tab ->
            tab.newIntent(Intent(Intent.ACTION_VIEW, redirect))
            val auth = shadowOf(tab.get())
            assertTrue(tab.get().isFinishing)
            assertEquals(Activity.RESULT_OK, auth.resultCode)
            shadowOf(compose.activity).receiveResult(started.intent, auth.resultCode, auth.resultIntent)
        }
        return authorize to redirect
    }

    @Test
    fun signInExchangesTheCodeAndOpensHome() {
        val (authorize, redirect) = signIn("alex")
        assertTrue(redirect.getQueryParameter("code") != null)
        compose.waitUntil(10_000) { shadowOf(compose.activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val home = shadowOf(compose.activity).nextStartedActivity
        assertEquals(com.draratix.mobile.R.id.action_global_home_landing, home.getIntExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, 0))
        // PKCE (RFC 7636): S256 challenge of a 43-128 character verifier, base64url without padding
        assertEquals("code", authorize.getQueryParameter("response_type"))
        assertEquals("S256", authorize.getQueryParameter("code_challenge_method"))
        assertTrue(authorize.getQueryParameter("code_challenge")!!.matches(Regex("[A-Za-z0-9_-]{43}")))
        assertEquals(ServiceConfig.getClientId(ServiceConfig.environment), authorize.getQueryParameter("client_id"))
        assertTrue(authorize.getQueryParameter("scope")!!.split(' ').contains("openid"))
        // the stand-in issues tokens only for a code_verifier that matches the challenge
        assertTrue(server.store.refreshTokens.isNotEmpty())
    }

    @Test
    fun anUnknownUserIsRefusedOnLandingWithTheAppsMessage() {
        val (_, redirect) = signIn("nobody")
        assertEquals("access_denied", redirect.getQueryParameter("error"))
        assertEquals("FN-FAIL-LOGIN", redirect.getQueryParameter("error_description"))
        // the app's own message for the page's code, not the code
        waitFor(compose.activity.getString(com.draratix.mobile.R.string.error_sign_in_failed))
        assertTrue(shadowOf(compose.activity).peekNextStartedActivity()?.component?.className != MainActivity::class.java.name)
    }

    /** The token endpoint answers FN_ACCT_PWD_EXPIRED: the app keeps no session, stays on Landing and shows the service's message. */
    @Test
    fun anExpiredPasswordKeepsNoSessionAndShowsTheMessage() {
        val (_, redirect) = signIn("expired")
        assertTrue(redirect.getQueryParameter("code") != null)
        waitFor("Your password has expired")
        assertNull(DraratixMobileApplication.instance!!.userManager.getToken())
        assertTrue(!server.store.accessTokens.containsValue(server.store.byUsername("expired").id))
        assertTrue(shadowOf(compose.activity).peekNextStartedActivity()?.component?.className != MainActivity::class.java.name)
    }

    /** A sign-in whose token says the password was just updated: Home shows the password-changed message; an ordinary one shows none. */
    @Test
    fun aSignInAfterAPasswordUpdateShowsThePasswordChangedMessage() {
        val changed = compose.activity.getString(com.draratix.mobile.R.string.password_changed_message)
        ActivityScenario.launch<MainActivity>(compose.signIn("alex"))
        assertNull(ShadowToast.getTextOfLatestToast())
        server.store.byUsername("sam").profileEditActionTaken = "PasswordUpdate"
        ActivityScenario.launch<MainActivity>(compose.signIn("sam"))
        assertEquals(changed, ShadowToast.getTextOfLatestToast())
    }

    /** The first customer leaves the shell without signing out; the next one signs in from the launcher and Home shows only their account. */
    @Test
    fun theNextCustomerToSignInAfterTheFirstLeftTheAppSeesOnlyTheirOwnAccount() {
        val accounts = DraratixMobileApplication.serviceFactory.moveServiceApi
        ActivityScenario.launch<MainActivity>(compose.signIn("alex")).use { app.home.SignedIn.until { accounts.getSelectedAccount()?.utility != null } }
        val main = ActivityScenario.launch<MainActivity>(compose.signIn("sam"))
        app.home.SignedIn.until { accounts.getSelectedAccount()?.utility != null }
        assertEquals("21000000001", accounts.getSelectedAccount()!!.accountNumber)
        main.onActivity { shell ->
            fun shown(text: String) = ArrayList<android.view.View>().also { shell.window.decorView.findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
            app.home.SignedIn.until { shown("9 Mill Ave") }
            assertTrue(!shown("11000000001") && !shown("Market St"))
        }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StandInServer.start()
            System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, server.baseUrl())
            AndroidKeyStoreProvider.install()
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
