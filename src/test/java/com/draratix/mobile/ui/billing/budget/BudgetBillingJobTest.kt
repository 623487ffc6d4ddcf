package com.draratix.mobile.ui.billing.budget

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.billing2.BillTab
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.waitForText
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** Budget billing (issue 14, job 3): the Bill tab's Budget row opens the flow; onboarding, then enrollment on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BudgetBillingJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    @Test
    fun anEligibleAccountEnrollsFromTheOnboarding() {
        val account = server.store.accounts["1100000001"]!!
        assertFalse(account.budget)
        val started = BillTab.click(BillTab.open(compose), R.id.bill_budget)
        ActivityScenario.launch<BudgetBillingActivity>(started.intent)
        compose.waitForText("Select")
        compose.onNodeWithText("Select").performClick()
        compose.waitForText("Enroll in Budget Billing")
        compose.onNodeWithText("Enroll in Budget Billing").performClick()
        SignedIn.until { account.budget }
    }
}
