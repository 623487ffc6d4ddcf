package com.draratix.mobile.ui.more

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.more.contact_us.ContactUsActivity
import com.draratix.mobile.ui.more.default_account.DefaultAccountActivity
import com.draratix.mobile.ui.more.root.MoreFragment
import com.draratix.mobile.ui.more.terms.TermsActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.databinding.DataBindingUtil
import app.bill.report.BillReportFragment
import app.ui.binding.DetailScreenBinding
import com.draratix.mobile.StartHarness.waitForText
import com.draratix.mobile.ui.more.root.MoreActivity
import com.draratix.mobile.ui.storm.root.StormActivity
import app.home.SignedIn.clickRow
import app.home.SignedIn.until as waitUntil
import app.home.SignedIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** The signed-in More tab: its rows and the screens they open, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MoreTabJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun moreRowsOpenTheirScreens() {
        val more = SignedIn.more(compose)
        more.onActivity { assertTrue(it.supportFragmentManager.findFragmentById(R.id.nav_pages_container) is MoreFragment) }
        assertEquals(ContactUsActivity::class.java.name, more.clickRow(R.id.more_contact).component!!.className)
        assertEquals(TermsActivity::class.java.name, more.clickRow(R.id.more_terms).component!!.className)
    }

    /** Job 2: the contact row's screen lists the numbers; a number opens the dialer, a footer icon its web page. */
    @Test
    fun contactUsRowsNumberOpensTheDialerAndAnIconItsPage() {
        val contact = ActivityScenario.launch<ContactUsActivity>(SignedIn.more(compose).clickRow(R.id.more_contact))
        compose.waitForText("1-800-555-0100")
        compose.onNodeWithText("1-800-555-0100").performScrollTo().performClick()
        contact.onActivity { assertEquals("tel:1-800-555-0100", generateSequence { shadowOf(it).nextStartedActivity }.first { i -> i.data != null }.data.toString()) }
        compose.onNodeWithContentDescription("Facebook").performScrollTo().performClick()
        contact.onActivity { assertEquals("https://www.facebook.com/", shadowOf(it).nextStartedActivity.data.toString()) }
    }

    /** Job 3: the terms row's screen; accepting and continuing closes it. */
    @Test
    fun termsRowAcceptsAndCloses() {
        lateinit var terms: TermsActivity
        ActivityScenario.launch<TermsActivity>(SignedIn.more(compose).clickRow(R.id.more_terms)).onActivity { terms = it }
        compose.waitForText("I accept the terms and conditions")
        compose.onNodeWithText("I accept the terms and conditions").performClick()
        compose.waitUntil(5_000) { runCatching { compose.onNodeWithText("Continue").assertIsEnabled() }.isSuccess }
        compose.onNodeWithText("Continue").performClick()
        waitUntil { terms.isFinishing }
    }

    /** Job 1: in storm mode the storm screen's More row opens MoreActivity, whose rows open their screens. */
    @Test
    fun stormScreensMoreActivityOpensTheContactScreen() {
        server.store.maintenance["storm"] = true
        lateinit var more: Intent
        ActivityScenario.launch<StormActivity>(compose.signIn()).onActivity {
            val report = it.supportFragmentManager.fragments.single() as BillReportFragment
            SignedIn.press(DataBindingUtil.getBinding<DetailScreenBinding>(report.requireView())!!.rowText1)
            more = generateSequence { shadowOf(it).nextStartedActivity }.first { i -> i.component?.className == MoreActivity::class.java.name }
        }
        server.store.maintenance["storm"] = false
        ActivityScenario.launch<MoreActivity>(more).onActivity {
            it.findViewById<View>(R.id.more_contact).performClick()
            assertTrue(generateSequence { shadowOf(it).nextStartedActivity }.any { i -> i.component?.className == ContactUsActivity::class.java.name })
        }
    }

    @Test
    fun defaultAccountIsSetOnTheServer() {
        val more = SignedIn.more(compose, select = true)
        val intent = more.clickRow(R.id.more_default_account)
        val screen = Robolectric.buildActivity(DefaultAccountActivity::class.java, intent).setup().get()
        assertEquals("Default account", screen.title.toString())
        waitUntil { (screen.accountList.adapter?.itemCount ?: 0) == 2 }
        screen.accountList.measure(0, 0); screen.accountList.layout(0, 0, 1080, 1920)
        screen.accountList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(screen.rootBinding.actionButton.isEnabled)
        screen.rootBinding.actionButton.performClick()
        waitUntil { server.store.accounts["11000000002"]!!.isDefault && screen.isFinishing }
        assertTrue(!server.store.accounts["11000000001"]!!.isDefault)
        // the account picked before stays the app's account: More's nickname row opens on it
        val nickname = Robolectric.buildActivity(com.draratix.mobile.ui.more.account_nickname.EditAccountNicknameActivity::class.java, more.clickRow(R.id.more_nickname)).setup().get()
        waitUntil { (nickname.supportFragmentManager.findFragmentByTag(nickname.nicknameFragmentTag) as app.ui.nickname.NicknameFragment?)?.view != null }
        waitUntil { (nickname.supportFragmentManager.findFragmentByTag(nickname.nicknameFragmentTag) as app.ui.nickname.NicknameFragment).binding.textInput.text.toString() == "Home" }
        // reopened from More, the list marks the new default as the chosen row
        val again = Robolectric.buildActivity(DefaultAccountActivity::class.java, more.clickRow(R.id.more_default_account)).setup().get()
        waitUntil { (again.accountList.adapter?.itemCount ?: 0) == 2 }
        val list = again.accountList.adapter as com.draratix.mobile.ui.more.default_account.AccountListAdapter
        assertEquals("11000000002", list.items[list.selectedPosition].account!!.accountNumber)
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
