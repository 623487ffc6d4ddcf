package com.draratix.mobile.ui.billing.budget

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.billing2.BillTab
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.waitForText
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** Unenroll budget billing (issue 14, job 4): an enrolled account's Budget row opens the enrolled screen; its unenroll sheet deletes the plan at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UnenrollBudgetBillingJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    @Test
    fun anEnrolledAccountUnenrollsFromTheEnrolledScreen() {
        val account = server.store.accounts["1100000001"]!!
        account.budget = true
        val started = BillTab.click(BillTab.open(compose), R.id.bill_budget)
        ActivityScenario.launch<BudgetBillingActivity>(started.intent)
        compose.waitForText("Unenroll")
        compose.onNodeWithText("Unenroll").performClick()
        compose.waitForText("Unenroll from Budget Billing")
        // the sheet's title and its button show the same text; the button is the last
        compose.onAllNodesWithText("Unenroll from Budget Billing").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        SignedIn.until { !account.budget }
    }
}
