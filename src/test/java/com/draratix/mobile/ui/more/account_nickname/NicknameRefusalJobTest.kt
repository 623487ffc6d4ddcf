package com.draratix.mobile.ui.more.account_nickname

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.home.SignedIn
import app.ui.nickname.NicknameFragment
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** The nickname save refused, from the launcher (sign in → More → Account nickname): for an account without a nickname
 *  (the server gives its number as its nickname) the code does not let an empty nickname be saved. Own class: the app
 *  caches the account list in statics, so the account must be loaded fresh. */
@RunWith(RobolectricTestRunner::class)
class NicknameRefusalJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    @Test
    fun anEmptyNicknameIsRefusedForAnAccountWithoutOne() {
        server.store.accounts.getValue("11000000001").nickname = "11000000001"
        val more = compose.signIn().putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, R.id.action_global_more_landing)
        SignedIn.selectAccount()
        lateinit var row: android.content.Intent
        ActivityScenario.launch<MainActivity>(more).onActivity {
            while (shadowOf(it).nextStartedActivity != null || shadowOf(it).nextStartedActivityForResult != null) Unit
            it.findViewById<View>(R.id.more_nickname).performClick()
            row = shadowOf(it).nextStartedActivity
        }
        assertEquals(EditAccountNicknameActivity::class.java.name, row.component!!.className)
        val screen = Robolectric.buildActivity(EditAccountNicknameActivity::class.java, row).setup().get()
        assertEquals("Account nickname", screen.title.toString())
        SignedIn.until { screen.supportFragmentManager.findFragmentByTag(screen.nicknameFragmentTag)?.view != null }
        val input = (screen.supportFragmentManager.findFragmentByTag(screen.nicknameFragmentTag) as NicknameFragment).binding.textInput
        input.setText("Cabin")
        SignedIn.until { screen.stickyCtaButton.isEnabled }
        input.setText("")
        SignedIn.until { !screen.stickyCtaButton.isEnabled }
    }
}
