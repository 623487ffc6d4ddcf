package com.draratix.mobile.ui.billing.paperless

import android.app.Activity
import android.view.MotionEvent
import android.widget.CheckBox
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.billing2.BillTab
import app.home.SignedIn
import app.ui.binding.BillItemBinding
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.ui.common.ModalActivity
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
import org.robolectric.shadows.ShadowToast
import paperless.PaperlessBillingModel
import stub.server.StandInServer

/** Paperless billing: the Bill tab's Paperless row opens the screen; the account's row enrolls it on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaperlessJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun anAccountsRowEnrollsItInPaperlessBilling() {
        val account = server.store.accounts["11000000001"]!!.also { it.paperless = false }
        val bill = BillTab.open(compose)
        val (opened, screen) = toggleRow(bill, account)
        SignedIn.until { account.paperless && screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("enrollmentStatus", false))
        // back on the Bill tab, which reloads and says so
        BillTab.result(bill, opened, screen)
        assertEquals(screen.getString(R.string.bill_paperless_enrolled), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEnrolledAccountsRowUnenrollsIt() {
        val account = server.store.accounts["11000000001"]!!.also { it.paperless = true }
        val (_, screen) = toggleRow(BillTab.open(compose), account)
        SignedIn.until { !account.paperless && screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun theAccountNotSelectedShowsItsEnrollmentWhenReopenedAndUnenrolls() {
        val other = server.store.accounts["11000000002"]!!.also { it.paperless = false } // alex's second account
        val bill = BillTab.open(compose)
        for (enroll in listOf(true, false)) {
            val (opened, screen) = toggleRow(bill, other)
            SignedIn.until { other.paperless == enroll && screen.isFinishing }
            BillTab.result(bill, opened, screen)
        }
    }

    @Test
    fun turningTheSecondAccountOffSaysItIsUnenrolled() {
        server.store.accounts["11000000001"]!!.paperless = false // the first line, left as it is
        val other = server.store.accounts["11000000002"]!!.also { it.paperless = true }
        val bill = BillTab.open(compose)
        val (opened, screen) = toggleRow(bill, other)
        SignedIn.until { !other.paperless && screen.isFinishing }
        BillTab.result(bill, opened, screen)
        assertEquals(screen.getString(R.string.bill_paperless_unenrolled), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun everyAccountEnrolledTheButtonSaysSaveAndATapKeepsTheBillTabSayingEnrolled() {
        val accounts = server.store.accounts.values.filter { it.customerId == "5000001" }.onEach { it.paperless = true } // alex's accounts
        val bill = BillTab.open(compose)
        val (opened, screen) = openScreen(bill)
        assertEquals("Save", screen.stickyCtaButton.text.toString())
        // the note under Save is text over the button, not a button that does nothing
        assertEquals(screen.getString(R.string.paperless_all_enrolled_detail), (screen.window.decorView.findViewById<android.view.View>(R.id.ring_container_subtitle) as android.widget.TextView).text.toString())
        assertTrue(!screen.stickyCtaSecondaryButton.isShown)
        SignedIn.press(screen.stickyCtaButton) // nothing changed: nothing is sent
        SignedIn.until { screen.isFinishing }
        BillTab.result(bill, opened, screen)
        assertEquals(screen.getString(R.string.bill_paperless_enrolled), ShadowToast.getTextOfLatestToast())
        assertTrue(accounts.all { it.paperless })
    }

    @Test
    fun selectAllFollowsTheRowsAndThenSelectsEveryAccount() {
        server.store.accounts.values.filter { it.customerId == "5000001" }.forEach { it.paperless = true } // alex's accounts
        val screen = openScreen(BillTab.open(compose)).second
        val model = screen.viewModel as PaperlessBillingModel
        val selectAll = DataBindingUtil.findBinding<BillItemBinding>(screen.findViewById<android.view.View>(R.id.paperless_header))!!.checkBox
        assertTrue(selectAll.isChecked)
        SignedIn.press(row(screen, server.store.accounts["11000000002"]!!))
        SignedIn.until { selectAll.indeterminate && !selectAll.isChecked } // some accounts, not all
        // a tap (the box acts on a press, not on the binding's setChecked)
        selectAll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        selectAll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        SignedIn.until { selectAll.isChecked }
        assertTrue(model.bills.all { it.selected })
    }

    @Test
    fun theToolbarsHelpOpensThePaperlessHelpPage() {
        val screen = openScreen(BillTab.open(compose)).second
        SignedIn.press(screen.window.decorView.findViewById(R.id.menu_help))
        val help = generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == ModalActivity::class.java.name }
        assertEquals(screen.getString(R.string.paperless_help_title), help?.getStringExtra("modalTitle"))
        assertEquals(screen.getString(R.string.paperless_help_body), SignedIn.modalBody(help!!).text.toString())
    }

    /** The Paperless screen, opened from the Bill tab's Paperless row, loaded. */
    private fun openScreen(bill: androidx.test.core.app.ActivityScenario<com.draratix.mobile.ui.common.MainActivity>): Pair<org.robolectric.shadows.ShadowActivity.IntentForResult, PaperlessBillingActivity> {
        val opened = BillTab.click(bill, R.id.bill_paperless)
        val screen = Robolectric.buildActivity(PaperlessBillingActivity::class.java, opened.intent).setup().get()
        val model = screen.viewModel as PaperlessBillingModel
        SignedIn.until { !model.loading && model.bills.isNotEmpty() }
        return opened to screen
    }

    /** The account's row (its box) in the screen's list. */
    private fun row(screen: PaperlessBillingActivity, account: stub.server.Store.Account): CheckBox {
        val index = (screen.viewModel as PaperlessBillingModel).bills.indexOfFirst { it.account.id == account.number }
        val list = screen.window.decorView.findRecycler()!!
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView as CheckBox
    }

    /** From the Bill tab's Paperless row: the screen, the account's row (ticked as the stand-in holds it) clicked, then submitted. */
    private fun toggleRow(bill: androidx.test.core.app.ActivityScenario<com.draratix.mobile.ui.common.MainActivity>, account: stub.server.Store.Account): Pair<org.robolectric.shadows.ShadowActivity.IntentForResult, PaperlessBillingActivity> {
        val (opened, screen) = openScreen(bill)
        val model = screen.viewModel as PaperlessBillingModel
        val box = row(screen, account)
        assertEquals(account.paperless, box.isChecked)
        SignedIn.press(box)
        assertTrue(model.hasChanges())
        SignedIn.press(screen.stickyCtaButton)
        return opened to screen
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun android.view.View.findRecycler(): RecyclerView? = this as? RecyclerView
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findRecycler() } }
}
