package registration

import android.os.Looper
import android.widget.EditText
import android.widget.RadioButton
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.openForgotUsername
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer
import stub.server.Store

/** Forgot username from the launcher (Landing → Sign in → Forgot your password? → find account) when two profiles share the customer's phone. */
@RunWith(RobolectricTestRunner::class)
class ForgotUsernameSeveralProfilesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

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
