package com.draratix.mobile.ui.billing.paperless

import android.app.Activity
import android.widget.CheckBox
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import app.billing2.BillTab
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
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

    /** From the Bill tab's Paperless row: the screen, the account's row (ticked as the stand-in holds it) clicked, then submitted. */
    private fun toggleRow(bill: androidx.test.core.app.ActivityScenario<com.draratix.mobile.ui.common.MainActivity>, account: stub.server.Store.Account): Pair<org.robolectric.shadows.ShadowActivity.IntentForResult, PaperlessBillingActivity> {
        val opened = BillTab.click(bill, R.id.bill_paperless)
        val controller = Robolectric.buildActivity(PaperlessBillingActivity::class.java, opened.intent).setup()
        val screen = controller.get()
        val model = screen.viewModel as PaperlessBillingModel
        SignedIn.until { !model.loading && model.bills.isNotEmpty() }
        val index = model.bills.indexOfFirst { it.account.id == account.number }
        val list = screen.window.decorView.findRecycler()!!
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val box = list.findViewHolderForAdapterPosition(index)!!.itemView as CheckBox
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
