package registration

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.openForgotUsername
import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity
import com.draratix.mobile.ui.unauthenticated.forgot_username.ForgotUsernameActivity
import com.draratix.mobile.ui.unauthenticated.forgot_username.ValidateAccountFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import stub.server.StandInServer

/** Forgot username's account lookup from the launcher, for a customer with several accounts: the code (a wrong one, the refused one again, then a new one), the list, a tapped row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")   // a phone's screen: the form and the code step below it fit above the button
class AccountLookupListTest {
    @get:Rule val compose = createEmptyComposeRule()
    private fun idleUntil(done: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }
    private fun top(view: View) = IntArray(2).also(view::getLocationOnScreen)[1]

    /** The form's "find my account number" link opens the account lookup; the customer types alex's phone and [pin] and continues. */
    private fun lookUp(forgot: ForgotUsernameActivity, pin: String): Pair<android.content.Intent, AccountLookupActivity> {
        forgot.findViewById<View>(R.id.forgot_username_lookup).performClick()
        val started = shadowOf(forgot).nextStartedActivityForResult.intent
        val lookup = Robolectric.buildActivity(AccountLookupActivity::class.java, started).setup().get()
        lookup.window.decorView.findViewById<EditText>(R.id.account_lookup_phone).setText("3025550101")
        lookup.window.decorView.findViewById<EditText>(R.id.account_lookup_pin).setText(pin)
        shadowOf(Looper.getMainLooper()).idle()
        lookup.stickyCtaButton.performClick()
        return started to lookup
    }

    @Test
    fun theCodeListsTheCustomersAccountsAndATappedRowFillsTheForm() {
        // Landing → Sign in → "Forgot your password?" → the reset page's find-account link → Forgot username
        val forgot = compose.openForgotUsername(server)
        val (started, lookup) = lookUp(forgot, "1234")
        // the form's two ways side by side, each in its own words: the last four digits, or a code sent to the phone
        listOf("Last 4 digits", "Text me a code").forEach { words ->
            val tab = ArrayList<View>().also { lookup.window.decorView.findViewsWithText(it, words, View.FIND_VIEWS_WITH_TEXT) }.single { (it as TextView).text.toString() == words }
            assertTrue(words, tab.isShown && tab.width > 0)
        }
        // the stand-in sends a one-time code to the customer's phone; the code step appears
        idleUntil { lookup.binding != null && server.store.doc("pin")["alex"] != null }
        // it shows below the form: its first line starts under the last-four field, nothing drawn over the form
        shadowOf(Looper.getMainLooper()).idle()
        val (pin, step) = listOf(R.id.account_lookup_pin, R.id.lookup_code_title).map { lookup.window.decorView.findViewById<View>(it) }
        assertTrue(top(step) >= top(pin) + pin.height && step.getGlobalVisibleRect(android.graphics.Rect()))
        lookup.window.decorView.findViewById<EditText>(R.id.account_lookup_code).setText(server.store.doc("pin")["alex"] as String)
        shadowOf(Looper.getMainLooper()).idle()
        lookup.stickyCtaButton.performClick()
        // the customer's accounts are listed; tapping the second row selects it and the button returns its number
        val list = lookup.window.decorView.findViewById<RecyclerView>(R.id.masked_result_list)
        idleUntil { list.adapter!!.itemCount > 1 && list.findViewHolderForAdapterPosition(1) != null }
        assertFalse(lookup.binding.root.isShown)   // the code step goes
        val number = (list.adapter as app.ui.ItemListAdapter).items[1].data.city
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        lookup.stickyCtaButton.performClick()
        assertEquals(number, shadowOf(lookup).resultIntent.getStringExtra("resultAccountNumber"))
        shadowOf(forgot).receiveResult(started, Activity.RESULT_OK, shadowOf(lookup).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // the forgot-username form shows the chosen account number and the phone the lookup was made with
        val form = forgot.supportFragmentManager.findFragmentById(R.id.account_list_form_fragment) as ValidateAccountFragment
        assertEquals(number, (form.viewModel as K5.LookupFormState).accountNumber)
        idleUntil { forgot.findViewById<EditText>(R.id.forgot_username_account).text.toString() == number }
        assertEquals("3025550101", PhoneNumberUtils.stripSeparators(forgot.findViewById<EditText>(R.id.forgot_username_phone).text.toString()))
        // with the brand's 11-digit number and the phone, Continue enables and finds the customer's masked username
        forgot.stickyCtaButton.performClick()
        idleUntil { forgot.isFinishing }
        assertEquals("a***@example.com", shadowOf(forgot).resultIntent.getStringExtra("resultUserName"))
    }

    @Test
    fun aWrongCodeIsIncorrectTheRefusedOneExpiredAndTheHintSendsANewOne() {
        val forgot = compose.openForgotUsername(server)
        val lookup = lookUp(forgot, "1234").second
        idleUntil { lookup.binding != null && server.store.doc("pin")["alex"] != null }
        val code = lookup.window.decorView.findViewById<EditText>(R.id.account_lookup_code)
        val sent = server.store.doc("pin")["alex"] as String
        code.setText("000000")   // not the code sent: the stand-in refuses it and drops the code
        shadowOf(Looper.getMainLooper()).idle()
        lookup.stickyCtaButton.performClick()
        idleUntil { lookup.supportFragmentManager.findFragmentByTag("error_dialog") != null && server.store.doc("pin")["alex"] == null }
        val refused = lookup.supportFragmentManager.findFragmentByTag("error_dialog") as DialogFragment
        assertEquals(lookup.getString(R.string.mfa_pin_invalid_title), refused.requireArguments().getString("title"))
        SignedIn.press((refused.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // the code that was sent, typed now, was dropped with the refusal: the app says it expired
        code.setText(sent)
        shadowOf(Looper.getMainLooper()).idle()
        lookup.stickyCtaButton.performClick()
        var expired: DialogFragment? = null
        idleUntil { expired = lookup.supportFragmentManager.findFragmentByTag("error_dialog") as? DialogFragment; expired != null && expired !== refused }
        assertEquals(lookup.getString(R.string.mfa_pin_expired_title), expired!!.requireArguments().getString("title"))
        SignedIn.press((expired!!.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // "Send a code to my phone" is off while the code's countdown runs; it comes on when the countdown ends
        val hint = lookup.window.decorView.findViewById<View>(R.id.lookup_code_hint)
        assertFalse(hint.isEnabled)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); hint.isEnabled }
        SignedIn.press(hint)
        // a new code is sent, its countdown starts again, and the new code opens the customer's accounts
        idleUntil { server.store.doc("pin")["alex"] != null }
        idleUntil { !hint.isEnabled }
        code.setText(server.store.doc("pin")["alex"] as String)
        shadowOf(Looper.getMainLooper()).idle()
        lookup.stickyCtaButton.performClick()
        val list = lookup.window.decorView.findViewById<RecyclerView>(R.id.masked_result_list)
        idleUntil { list.adapter!!.itemCount > 1 }
    }

    @Test
    fun lastFourDigitsOfAnotherSsnAreRefusedAndNoCodeIsSent() {
        val forgot = compose.openForgotUsername(server)
        val lookup = lookUp(forgot, "2134").second   // alex's are 1234
        var shown: DialogFragment? = null
        idleUntil { shown = lookup.supportFragmentManager.findFragmentByTag("error_dialog") as? DialogFragment; shown != null }
        assertEquals(lookup.getString(R.string.lookup_failure_title), shown!!.requireArguments().getString("title"))
        assertEquals(null, server.store.doc("pin")["alex"])
    }

    /** The phone typed, the last four digits not: Continue shows the missing field's message and leaves no spinner over the form. */
    @Test
    fun continueWithoutTheLastFourShowsItsMessageAndNoSpinner() {
        val forgot = compose.openForgotUsername(server)
        forgot.findViewById<View>(R.id.forgot_username_lookup).performClick()
        val lookup = Robolectric.buildActivity(AccountLookupActivity::class.java, shadowOf(forgot).nextStartedActivityForResult.intent).setup().get()
        lookup.window.decorView.findViewById<EditText>(R.id.account_lookup_phone).setText("3025550101")
        shadowOf(Looper.getMainLooper()).idle()
        SignedIn.press(lookup.stickyCtaButton)
        val pin = lookup.window.decorView.findViewById<View>(R.id.account_lookup_pin)
        idleUntil { (pin.parent.parent as TextInputLayout).error != null }
        assertFalse(lookup.progressDialog.isShowing)
    }

    /** "Text me a code" to a phone on no account: the code is not sent, and the message says it could not be sent (not only that it could not be checked). */
    @Test
    fun aCodeForAPhoneOnNoAccountIsNotSentAndTheMessageSaysSo() {
        val forgot = compose.openForgotUsername(server)
        forgot.findViewById<View>(R.id.forgot_username_lookup).performClick()
        val lookup = Robolectric.buildActivity(AccountLookupActivity::class.java, shadowOf(forgot).nextStartedActivityForResult.intent).setup().get()
        val tab = ArrayList<View>().also { lookup.window.decorView.findViewsWithText(it, "Text me a code", View.FIND_VIEWS_WITH_TEXT) }.single()
        SignedIn.tap(tab) { (lookup.viewModel as K5.AccountLookupState).attempts == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        lookup.window.decorView.findViewById<EditText>(R.id.account_lookup_phone).setText("2025550199")
        shadowOf(Looper.getMainLooper()).idle()
        SignedIn.press(lookup.stickyCtaButton)
        var shown: DialogFragment? = null
        idleUntil { shown = lookup.supportFragmentManager.findFragmentByTag("error_dialog") as? DialogFragment; shown != null }
        assertEquals("We could not send or check the code. Try again.", shown!!.requireArguments().getString("message"))
    }

    /** Accounts listed, then the whole form rebound: the lookup-kind tabs stay hidden with the form they pick. */
    @Test
    fun theLookupTabsStayHiddenOnceAccountsAreListed() {
        val lookup = Robolectric.buildActivity(AccountLookupActivity::class.java).setup().get()
        val model = lookup.viewModel as K5.AccountLookupState
        model.accounts = listOf(app.billing3.Household())
        model.notifyAllChanged()
        shadowOf(Looper.getMainLooper()).idle()
        val form = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.ReportFormBinding>(lookup.window.decorView.findViewById(R.id.account_lookup_phone))!!
        assertFalse(form.segmentedControl.isShown)
    }

    // one stand-in for the class: the app keeps the server's address in statics that its tests share
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
