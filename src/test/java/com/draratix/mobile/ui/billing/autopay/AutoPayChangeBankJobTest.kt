package com.draratix.mobile.ui.billing.autopay

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.Observable
import app.billing.flow.AccountFormState
import app.billing2.BillTab
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Bank validation (issue 13, job 5): AutoPay's change-bank form looks the routing number up (validateBank) when it loses focus. */
@RunWith(RobolectricTestRunner::class)
class AutoPayChangeBankJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun ViewGroup.wrappers(): List<DraratixTextInputWrapper> = (0 until childCount).map { getChildAt(it) }
        .flatMap { if (it is DraratixTextInputWrapper) listOf(it) else (it as? ViewGroup)?.wrappers() ?: emptyList() }

    @Test
    fun aRoutingNumberFailingTheCheckNamesNoBankAndAGoodOneNamesItsBank() {
        server.store.accounts["11000000001"]!!.autoPay = mutableMapOf<String, Any>("status" to "ACTIVE", "confirmation_number" to "AP-1")
        val started = BillTab.click(BillTab.open(compose), R.id.bill_autopay)
        val autoPay = Robolectric.buildActivity(AutoPayActivity::class.java, started.intent).setup().get()
        autoPay.binding.button3.performClick()
        val asked = generateSequence { shadowOf(autoPay).nextStartedActivityForResult }.first { it.intent.component?.className == AutoPayChangeBankActivity::class.java.name }
        val screen = Robolectric.buildActivity(AutoPayChangeBankActivity::class.java, asked.intent).setup().get()
        val model = screen.viewModel as AccountFormState
        var answers = 0
        model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { if (propertyId == 463) answers++ }
        })
        val (name, routing) = (screen.findViewById<View>(R.id.content) as ViewGroup).wrappers().take(2)
        fun lookUp(number: String) {
            routing.editText!!.requestFocus()
            routing.editText!!.setText(number)
            name.editText!!.requestFocus()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        lookUp("123456789")  // 3+14+3+12+35+6+21+56+9 = 159: the check fails
        SignedIn.until { answers == 1 }
        assertNull(model.zip)
        assertNull(routing.helperText)
        lookUp("011000015")
        SignedIn.until { answers == 2 }
        assertEquals("Example Bank 0015", routing.helperText.toString())
    }

    /** Issue 14, job 1: a new bank entered on the change-bank form is sent to the stand-in (updateAutoPay) and the form closes. */
    @Test
    fun aNewBankIsSentToTheStandIn() {
        val autoPay = SignedIn.enrolledAutoPay(compose, server.store.accounts["11000000001"]!!).screen
        autoPay.binding.button3.performClick()
        val asked = generateSequence { shadowOf(autoPay).nextStartedActivityForResult }.first { it.intent.component?.className == AutoPayChangeBankActivity::class.java.name }
        val screen = Robolectric.buildActivity(AutoPayChangeBankActivity::class.java, asked.intent).setup().get()
        val fields = (screen.findViewById<View>(R.id.content) as ViewGroup).wrappers()
        listOf("Pat Lee", "011000015", "12345678", "12345678").forEachIndexed { i, text -> fields[i].editText!!.setText(text) }
        SignedIn.until { (screen.viewModel as AccountFormState).isSubmittable() }
        screen.onStickyCTAClick(fields[0])
        SignedIn.until { server.store.accounts["11000000001"]!!.autoPay!!["auto_pay_request_type"] == "Update" && screen.isFinishing }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
