package com.draratix.mobile.ui.billing.paperless

import android.graphics.Rect
import android.view.MotionEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import app.billing2.BillTab
import app.home.SignedIn
import app.ui.binding.BillItemBinding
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
import paperless.PaperlessBillingModel
import stub.server.StandInServer

/**
 * Paperless billing for a customer with one account: the box beside the account's row enrolls and unenrolls it on the
 * stand-in. A class of its own: the app keeps the signed-in customer's accounts in statics until sign-out, and each test
 * class runs in a fresh JVM, as Android starts a fresh process.
 */
@RunWith(RobolectricTestRunner::class)
class PaperlessOneAccountJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aCustomerWithOneAccountEnrollsAndUnenrollsWithTheBoxBesideItsAccount() {
        val account = server.store.accounts["21000000001"]!! // sam's only account, not paperless
        val bill = BillTab.open(compose, "sam")
        for (enroll in listOf(true, false)) {
            val opened = BillTab.click(bill, R.id.bill_paperless)
            val screen = Robolectric.buildActivity(PaperlessBillingActivity::class.java, opened.intent).setup().get()
            SignedIn.until { !(screen.viewModel as PaperlessBillingModel).loading }
            // the account's row with the box beside it, and no list of accounts
            val item = DataBindingUtil.findBinding<BillItemBinding>(screen.findViewById<android.view.View>(R.id.paperless_header))!!
            assertTrue(item.buttonLayout.isShown && !item.recyclerView.isShown)
            assertEquals(screen.getString(R.string.outage_status_account, account.number), item.title.text.toString())
            val box = item.checkBox
            assertTrue(box.isShown && box.isEnabled && box.getGlobalVisibleRect(Rect()) && box.isChecked != enroll)
            // a tap (the box acts on a press, not on the binding's setChecked)
            box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
            SignedIn.until { box.isChecked == enroll } // the tap's click runs from the looper
            SignedIn.press(screen.stickyCtaButton)
            SignedIn.until { account.paperless == enroll && screen.isFinishing }
            BillTab.result(bill, opened, screen)
        }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
