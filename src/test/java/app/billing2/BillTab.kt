package app.billing2

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** The shell's Bill tab, reached from the launcher through the real sign-in; and the screens its rows start. */
object BillTab {
    /** Signs in, selects the default account as the picker does, and opens the shell on its Bill tab, loaded. */
    fun open(compose: ComposeTestRule, username: String = "alex"): ActivityScenario<MainActivity> {
        val intent = compose.signIn(username)
        SignedIn.selectAccount()
        val bill = ActivityScenario.launch<MainActivity>(intent.putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, R.id.action_global_bill_landing))
        SignedIn.until { text(bill, R.id.bill_amount_due).isNotEmpty() }
        return bill
    }

    fun text(bill: ActivityScenario<MainActivity>, id: Int): String {
        var text = ""
        bill.onActivity { text = it.findViewById<TextView>(id).text.toString() }
        return text
    }

    /** Clicks the row [id] and returns the screen it started (with the request code, for handing its result back). */
    fun click(bill: ActivityScenario<MainActivity>, id: Int): ShadowActivity.IntentForResult {
        lateinit var shell: MainActivity
        bill.onActivity { shell = it }
        SignedIn.press(shell.findViewById<View>(id))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return checkNotNull(shadowOf(shell).nextStartedActivityForResult) { "nothing started" }
    }

    /** What Android does when a screen the tab started finishes: its result goes back to the tab. */
    fun result(bill: ActivityScenario<MainActivity>, started: ShadowActivity.IntentForResult, screen: android.app.Activity) {
        bill.onActivity { it.activityResultRegistry.dispatchResult(started.requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
