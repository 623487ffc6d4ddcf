package registration

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import app.home.SignedIn
import app.ui.binding.InputFieldBinding
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.openResetPage
import com.draratix.mobile.ui.unauthenticated.forgot_username.ConfirmAccountFragment
import com.draratix.mobile.ui.unauthenticated.forgot_username.ForgotUsernameActivity
import com.draratix.mobile.ui.unauthenticated.forgot_username.MaskedResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Forgot username from the reset page for a phone that holds several accounts: the stand-in answers FN-MULTI-ACCT-FOUND,
 *  the next page takes one account's number, and that account's username goes back to the reset page. */
@RunWith(RobolectricTestRunner::class)
class ForgotUsernameSeveralAccountsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    private fun idleUntil(done: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    @Test
    fun theAccountNumberGivenOnTheSeveralAccountsPageFindsItsUsername() {
        val reset = compose.openResetPage()
        assertTrue(shadowOf(reset.webView).webViewClient.shouldOverrideUrlLoading(reset.webView, server.baseUrl().trimEnd('/') + "/find-account"))
        val lookup = shadowOf(reset).nextStartedActivityForResult.intent
        val forgot = Robolectric.buildActivity(ForgotUsernameActivity::class.java, lookup).setup().get()
        forgot.findViewById<EditText>(R.id.forgot_username_phone).setText("3025550101")   // alex's phone: two accounts
        forgot.findViewById<EditText>(R.id.forgot_username_pin).setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        SignedIn.press(forgot.stickyCtaButton)
        fun page() = forgot.supportFragmentManager.findFragmentById(R.id.account_list_form_fragment)
        idleUntil { page() is ConfirmAccountFragment }
        DataBindingUtil.getBinding<InputFieldBinding>(page()!!.requireView())!!.inputField.setText("11000000002")
        shadowOf(Looper.getMainLooper()).idle()
        SignedIn.press(forgot.stickyCtaButton)
        // the username found for that account is listed; Continue takes it
        idleUntil { page() is MaskedResultFragment }
        SignedIn.press(forgot.stickyCtaButton)
        idleUntil { forgot.isFinishing }
        val found = shadowOf(forgot).resultIntent
        assertEquals("a***@example.com", found.getStringExtra("resultUserName"))
        shadowOf(reset).receiveResult(lookup, Activity.RESULT_OK, found)
        assertTrue(shadowOf(reset.webView).lastEvaluatedJavascript.contains("a***@example.com"))
    }
}
