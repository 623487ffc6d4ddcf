package registration

import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.openForgotUsername
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Forgot username from the launcher: Landing → Sign in → Forgot your password? → find account, with another customer's account number. */
@RunWith(RobolectricTestRunner::class)
class ForgotUsernameWrongAccountTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    @Test
    fun anAccountNumberNotTheCustomersShowsTheAppsMessageAndTheFormStays() {
        val forgot = compose.openForgotUsername(server)
        forgot.findViewById<EditText>(R.id.forgot_username_phone).setText("3025550101")
        forgot.findViewById<EditText>(R.id.forgot_username_account).setText("21000000001")   // sam's account, not alex's
        shadowOf(Looper.getMainLooper()).idle()
        forgot.stickyCtaButton.performClick()
        // the stand-in refuses an account number that is not the phone's customer's; the form shows the app's lookup failure
        var shown: DialogFragment? = null
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shown = forgot.supportFragmentManager.findFragmentByTag("error_dialog") as? DialogFragment; shown != null }
        assertEquals(forgot.getString(R.string.lookup_failure_message), shown!!.requireArguments().getString("message"))
        assertFalse(forgot.isFinishing)
    }

    @Test
    fun aShortPhoneShowsItsErrorWhenTheCustomerMovesOn() {
        val forgot = compose.openForgotUsername(server)
        val phone = forgot.findViewById<EditText>(R.id.forgot_username_phone)
        phone.requestFocus()
        phone.setText("30255")
        forgot.findViewById<EditText>(R.id.forgot_username_account).requestFocus()
        val field = phone.parent.parent as TextInputLayout
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); field.error?.toString() == forgot.getString(R.string.error_phone_length) }
    }
}
