package com.draratix.mobile.ui.more

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stub.server.StandInServer

/** From the launcher: sign in → More → Sign out → confirm: the session is cleared and the launcher opens as a new task;
 *  the next customer to sign in sees no account of the first on any tab. */
@RunWith(RobolectricTestRunner::class)
class SignOutJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    @Test
    fun signOutClearsTheSessionAndTheNextCustomerSeesNoneOfTheFirstsAccounts() {
        val more = ActivityScenario.launch<MainActivity>(compose.signIn().putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, R.id.action_global_more_landing))
        assertEquals("5000001", DraratixMobileApplication.Services.sessionManager.getCustomerId())   // the surveys' CustomerId, kept at sign-in
        more.onActivity { app.home.SignedIn.press(it.findViewById<View>(R.id.more_sign_out)) }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).let { app.home.SignedIn.press(it) }
        shadowOf(Looper.getMainLooper()).idle()
        var next: Intent? = null
        more.onActivity { next = generateSequence { shadowOf(it).nextStartedActivity }.lastOrNull() }
        assertEquals(UnauthenticatedActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(DraratixMobileApplication.instance!!.userManager.cachedToken)
        assertEquals("", DraratixMobileApplication.Services.sessionManager.getCustomerId())

        // the next customer to sign in sees none of the first one's accounts on any tab
        val main = ActivityScenario.launch<MainActivity>(compose.signIn("sam"))
        val accounts = DraratixMobileApplication.serviceFactory.moveServiceApi
        app.home.SignedIn.until { accounts.getSelectedAccount()?.utility != null }
        assertEquals("21000000001", accounts.getSelectedAccount()!!.accountNumber)
        for (tab in listOf(R.id.action_global_bill_landing, R.id.action_global_usage_landing, R.id.action_global_outage_landing, R.id.action_global_more_landing, R.id.action_global_home_landing)) {
            main.onActivity { val item = it.bottomNavigation.findViewById<View>(tab); assertTrue(item.isShown && item.isEnabled); app.home.SignedIn.press(item) }
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            main.onActivity { shell ->
                val shown = texts(shell.window.decorView)
                assertTrue(shown.toString(), shown.none { t -> listOf("11000000001", "11000000002", "Market St", "Shore Rd").any { t.contains(it) } })
            }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
