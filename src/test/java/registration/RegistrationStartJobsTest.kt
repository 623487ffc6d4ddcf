package registration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.billing.nav.Screen
import app.home.SignedIn
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.StartHarness.openForgotUsername
import com.draratix.mobile.StartHarness.waitForText
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import com.draratix.mobile.ui.unauthenticated.forgot_password.ForgotPasswordPKCEActivity
import com.draratix.mobile.ui.unauthenticated.forgot_username.ForgotUsernameActivity
import com.draratix.mobile.ui.unauthenticated.registration.webview.RegistrationWebviewActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer
import stub.server.Store

/** Registration from the launcher: Landing → Register → validate → picker / registration page → account-ready link. */
@RunWith(RobolectricTestRunner::class)
class RegistrationStartJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    private fun openValidate(): ActivityScenario<UnauthenticatedActivity> {
        val scenario = StartHarness.launch()
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Register").performClick()
        // the intro names what the validate step asks for
        compose.waitForText("To register, you need your account number or the phone number on your account, and the last 4 digits of your SSN or your ZIP code.")
        compose.onNode(hasText("Register") and hasClickAction()).performClick()
        compose.waitForText("By account number")
        return scenario
    }

    private fun startedWebview(scenario: ActivityScenario<UnauthenticatedActivity>): Intent {
        var started: Intent? = null
        compose.waitUntil(10_000) { scenario.onActivity { started = shadowOf(it).nextStartedActivityForResult?.intent }; started != null }
        assertEquals(RegistrationWebviewActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    @Test
    fun registerOpensThePageWhoseRedirectEndsOnLandingAndTheLinkConfirms() {
        val scenario = openValidate()
        compose.onNodeWithContentDescription("Close").assertIsDisplayed()   // the top bar's close (X) is named for a screen reader
        compose.accountAndZip("21000000001", "21801")
        val intent = startedWebview(scenario)
        assertEquals("5000002", intent.getStringExtra("CUSTOMER_NUMBER"))
        // the registration page: the token from GenerateRegistrationJWT opens the stand-in's form, whose answer is the id_token redirect
        val page = Robolectric.buildActivity(RegistrationWebviewActivity::class.java, intent).setup().get()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(page.webView).lastLoadedUrl != null }
        val form = URL(shadowOf(page.webView).lastLoadedUrl + "&username=samokafor&password=Password1!").openConnection() as HttpURLConnection
        form.instanceFollowRedirects = false
        shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, form.getHeaderField("Location"))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        scenario.onActivity { shadowOf(it).receiveResult(intent, Activity.RESULT_OK, shadowOf(page).resultIntent) }
        compose.waitForText("Continue as guest")
        assertEquals("Your profile was created. Check your email to finish.", ShadowToast.getTextOfLatestToast())
        // the e-mailed account-ready link (the guid the page stored) opens Landing, which confirms it
        val guid = server.store.pendingRegistrations.keys.single()
        scenario.close()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${DraratixMobileApplication.euappUrl}/${Screen.Landing::class.qualifiedName}?guid=$guid"))
        ActivityScenario.launch<UnauthenticatedActivity>(link).use { compose.waitForText("Registration confirmed"); compose.waitForText("Sign in with your new username") }
        assertNull(server.store.pendingRegistrations[guid])
        // the link used again is refused with the app's own message for the code (FN-NOT-FOUND), and the new login signs in
        ActivityScenario.launch<UnauthenticatedActivity>(link).use { compose.waitForText("We could not find an account with that information.") }
        compose.signIn("samokafor", "Password1!")
    }

    /** The phone turned with the account's details typed: Continue opens the registration page. */
    @Test
    fun continueAfterTurningThePhoneOpensTheRegistrationPage() {
        val scenario = openValidate()
        compose.onNodeWithText("By account number").performClick()
        compose.onNodeWithText("Account number and ZIP code").performScrollTo().performClick()
        compose.type("11-digit account number", "21000000001")
        compose.type("5-digit ZIP code", "21801")
        compose.waitForIdle()
        scenario.recreate()
        compose.onNodeWithText("Continue").performClick()
        assertEquals("5000002", startedWebview(scenario).getStringExtra("CUSTOMER_NUMBER"))
    }

    /** The Register page's close (X) in its top bar takes the customer back to Landing. */
    @Test
    fun theRegisterPagesCloseReturnsToLanding() {
        StartHarness.launch()
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Register").performClick()
        compose.waitForText("To register, you need")
        compose.onNode(hasClickAction() and !hasText("Register")).performClick()
        compose.waitForText("Continue as guest")
    }

    @Test
    fun customerWithSeveralAccountsPicksOneInThePicker() {
        val scenario = openValidate()
        compose.type("Phone number on the account", "3025550101")
        compose.type("Last 4 digits", "1234")
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("******0002")
        compose.onAllNodes(isSelectable())[1].performClick()
        compose.onAllNodesWithText("Continue").onFirst().performClick()
        assertEquals("5000001", startedWebview(scenario).getStringExtra("CUSTOMER_NUMBER"))
    }

    @Test
    fun wrongZipShowsTheAppsMessageAndEmptyFieldsTheirs() {
        val scenario = openValidate()
        compose.onNodeWithText("By account number").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Enter your 11-digit account number.")
        compose.accountAndZip("21000000001", "99999")
        compose.waitForText("We could not find an account with the details you entered.")
        scenario.onActivity { assertNull(shadowOf(it).nextStartedActivityForResult) }
    }

    /** Landing → Sign in → the sign-in page's "Forgot your password?" button: the intent Landing starts. */
    private fun forgotPassword(): Intent {
        val scenario = StartHarness.launch()
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Sign in").performClick()
        var tab: Intent? = null
        scenario.onActivity { tab = shadowOf(it).nextStartedActivityForResult.intent }
        val page = URL(tab!!.getStringExtra("com.draratix.mobile.activity.auth_url") + "&forgot=1").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))
        scenario.onActivity { shadowOf(it).receiveResult(tab, Activity.RESULT_OK, redirect) }
        var next: Intent? = null
        compose.waitUntil(10_000) { scenario.onActivity { next = shadowOf(it).nextStartedActivity }; next != null }
        assertEquals(ForgotPasswordPKCEActivity::class.java.name, next!!.component!!.className)
        return next!!
    }

    @Test
    fun forgotPasswordOnTheSignInPageOpensTheResetPage() {
        val reset = Robolectric.buildActivity(ForgotPasswordPKCEActivity::class.java, forgotPassword()).setup().get()
        assertTrue(shadowOf(reset.webView).lastLoadedUrl.contains("B2C_1A_PasswordReset"))
    }

    /** The reset policy at the stand-in ends on its id_token redirect; the reset page closes with its success toast. */
    @Test
    fun forgotPasswordResetEndsWithTheSuccessToast() {
        val reset = Robolectric.buildActivity(ForgotPasswordPKCEActivity::class.java, forgotPassword()).setup().get()
        val page = URL(shadowOf(reset.webView).lastLoadedUrl + "&username=alex&password=Password1!").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        shadowOf(reset.webView).webViewClient.shouldOverrideUrlLoading(reset.webView, page.getHeaderField("Location"))
        assertTrue(reset.isFinishing)
        assertEquals(reset.getString(R.string.password_change_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forgotUsernameFromTheResetPageFindsTheMaskedUsername() {
        val reset = Robolectric.buildActivity(ForgotPasswordPKCEActivity::class.java, forgotPassword()).setup().get()
        // the reset page's find-account link
        assertTrue(shadowOf(reset.webView).webViewClient.shouldOverrideUrlLoading(reset.webView, server.baseUrl().trimEnd('/') + "/find-account"))
        val lookup = shadowOf(reset).nextStartedActivityForResult.intent
        val forgot = Robolectric.buildActivity(ForgotUsernameActivity::class.java, lookup).setup().get()
        assertEquals("Forgot Username", forgot.title)
        // the brand's form shows the phone and the account number (the last four digits' field is hidden)
        val phone = forgot.findViewById<EditText>(R.id.forgot_username_phone)
        val account = forgot.findViewById<EditText>(R.id.forgot_username_account)
        assertTrue(phone.isShown && account.isShown)
        phone.setText("4105550102")
        account.setText("21000000001")   // sam's one account
        shadowOf(Looper.getMainLooper()).idle()
        forgot.stickyCtaButton.performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); forgot.isFinishing }
        // the one masked username found comes back to the reset page, which fills its e-mail field with it
        val found = shadowOf(forgot).resultIntent
        assertEquals("s***@example.com", found.getStringExtra("resultUserName"))
        shadowOf(reset).receiveResult(lookup, Activity.RESULT_OK, found)
        assertTrue(shadowOf(reset.webView).lastEvaluatedJavascript.contains("s***@example.com"))
    }

    /** Forgot username when two profiles share the customer's phone: both are listed to pick from (and again after Back to the form, whose button follows it). */
    @Test
    fun bothUsernamesAreListedToPickFromAndThePickedOneGoesBack() {
        server.store.customers["5000009"] = Store.Customer("5000009", "bea", "Password1!", "Bea", "Rivera", "bea@example.com", "3025550101", "1")
        val forgot = compose.openForgotUsername(server)
        forgot.findViewById<EditText>(R.id.forgot_username_phone).setText("3025550101")
        forgot.findViewById<EditText>(R.id.forgot_username_account).setText("11000000001")
        shadowOf(Looper.getMainLooper()).idle()
        SignedIn.press(forgot.stickyCtaButton)
        lateinit var list: RecyclerView
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); forgot.findViewById<RecyclerView>(R.id.masked_result_list)?.also { list = it }?.childCount == 2 }
        // back to the form: the button follows it again, off without the account number; with it, the list comes back
        SignedIn.press(forgot.findViewById<Toolbar>(R.id.toolbar).let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton } })
        SignedIn.until { forgot.findViewById<EditText>(R.id.forgot_username_account)?.isShown == true }
        forgot.findViewById<EditText>(R.id.forgot_username_account).setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(forgot.stickyCtaButton.isEnabled)
        forgot.findViewById<EditText>(R.id.forgot_username_account).setText("11000000001")
        SignedIn.press(forgot.stickyCtaButton)
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); forgot.findViewById<RecyclerView>(R.id.masked_result_list)?.also { list = it }?.childCount == 2 }
        // the results list shows, a row per username
        assertTrue(list.isShown)
        val rows = (0 until 2).map { list.getChildAt(it) as RadioButton }
        assertEquals(listOf("a***@example.com", "b***@example.com"), rows.map { it.text.toString() })
        SignedIn.press(rows[1])
        SignedIn.press(forgot.stickyCtaButton)
        assertTrue(forgot.isFinishing)
        assertEquals("b***@example.com", shadowOf(forgot).resultIntent.getStringExtra("resultUserName"))
    }
}
