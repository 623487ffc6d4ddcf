package com.draratix.mobile.ui.billing.budget

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.billing2.BillTab
import app.billing2.BillViewFragment
import app.billing2.ListModel
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.waitForText
import com.draratix.mobile.ui.common.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** Budget billing: the Bill tab's Budget row opens the flow; enrollment from the onboarding, and unenrollment from the enrolled screen's sheet, on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BudgetBillingJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun anEligibleAccountEnrollsFromTheOnboarding() {
        val account = openBudget(enrolled = false)
        toEnrollment()
        // the amount the stand-in quotes for the account, as currency
        compose.waitForText("Your monthly budget bill would be $%.2f".format(maxOf(account.balance, 60.0)))
        compose.onNodeWithText("Enroll in Budget Billing").performClick()
        SignedIn.until { account.budget }
        compose.waitForText("You are enrolled in Budget Billing")
    }

    @Test
    fun afterEnrollingTheBudgetRowOpensTheEnrolledScreen() {
        val account = server.store.accounts["11000000001"]!!.also { it.budget = false }
        val bill = BillTab.open(compose)
        SignedIn.until { model(bill).budgetInfo.averageMonthlyBill != null }
        val started = BillTab.click(bill, R.id.bill_budget)
        bill.moveToState(Lifecycle.State.CREATED)  // the budget screen covers the tab
        ActivityScenario.launch<BudgetBillingActivity>(started.intent)
        toEnrollment()
        compose.onNodeWithText("Enroll in Budget Billing").performClick()
        SignedIn.until { account.budget }
        compose.waitForText("You are enrolled in Budget Billing")
        compose.onNodeWithText("Done").performClick()
        bill.moveToState(Lifecycle.State.RESUMED)  // back on the Bill tab
        SignedIn.until { model(bill).getAccountDetails().isBudgetEnrolled && model(bill).budgetInfo.isEnrolled }
        ActivityScenario.launch<BudgetBillingActivity>(BillTab.click(bill, R.id.bill_budget).intent)
        compose.waitForText("Unenroll")
    }

    /** The phone turned on the enrollment step: Enroll ends on the confirmation. */
    @Test
    fun enrollingAfterTurningThePhoneEndsOnTheConfirmation() {
        val account = openBudget(enrolled = false)
        toEnrollment()
        compose.waitForIdle(); budget.recreate()
        compose.onNodeWithText("Enroll in Budget Billing").performClick()
        SignedIn.until { account.budget }
        compose.waitForText("You are enrolled in Budget Billing")
    }

    /** The phone turned on the enrolled screen: unenrolling ends on its confirmation. */
    @Test
    fun unenrollingAfterTurningThePhoneEndsOnTheConfirmation() {
        val account = openBudget(enrolled = true)
        compose.waitForText("Unenroll")
        compose.waitForIdle(); budget.recreate()
        compose.onNodeWithText("Unenroll").performClick()
        compose.waitForText("Unenroll from Budget Billing")
        compose.onAllNodesWithText("Unenroll from Budget Billing").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        SignedIn.until { !account.budget }
        compose.waitForText("You are unenrolled from Budget Billing")
    }

    @Test
    fun anEnrollmentTheStandInRefusesShowsTheErrorScreen() {
        val account = openBudget(enrolled = false)
        toEnrollment()
        account.budgetEligible = false  // the service refuses the enrollment
        compose.onNodeWithText("Enroll in Budget Billing").performClick()
        compose.waitForText("Something went wrong")
        account.budgetEligible = true
    }

    @Test
    fun anEnrolledAccountUnenrollsFromTheEnrolledScreen() {
        val account = openBudget(enrolled = true)
        compose.waitForText("Unenroll")
        compose.onNodeWithText("Unenroll").performClick()
        compose.waitForText("Unenroll from Budget Billing")
        // the sheet's title and its button show the same text; the button is the last
        compose.onAllNodesWithText("Unenroll from Budget Billing").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        SignedIn.until { !account.budget }
        compose.waitForText("You are unenrolled from Budget Billing")
    }

    /** The enrolled screen's header: the account number over its service address, not its nickname. */
    @Test
    fun theEnrolledScreensHeaderShowsTheAccountsAddress() {
        val account = openBudget(enrolled = true)
        compose.waitForText(account.number)
        compose.waitForText(account.premises[0].address())
    }

    @Test
    fun theEnrolledScreensHelpOpensTheFaq() {
        openBudget(enrolled = true)
        compose.waitForText("Help")
        compose.onNodeWithText("Help").performScrollTo().performClick()
        compose.waitForText("Budget Billing questions")
        compose.waitForText("What is Budget Billing?")
    }

    /** On a phone west of the utility (Los Angeles) the budget amount's date is the bill's own, not the day before. */
    @Test
    fun theEnrolledScreenShowsWhatTheChargesCameToBeyondTheBudgetAsCurrency() = SignedIn.onAPhoneInLosAngeles {
        val account = server.store.accounts["11000000001"]!!.also { it.budgetDifference = 25.5 }
        try {
            openBudget(enrolled = true)
            compose.waitForText("$25.50 owed")
            // the budget amount's date: the account's bill date, as the stand-in holds it
            compose.waitForText("Release date: " + account.billDate.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        } finally { account.budgetDifference = null }
    }

    @Test
    fun anIneligibleAccountSeesTheIneligibleScreen() {
        server.store.accounts["11000000001"]!!.budgetEligible = false
        openBudget(enrolled = false)
        compose.waitForText("You're not eligible for Budget Billing")
        compose.waitForText("This account can't enroll in Budget Billing right now.")
        server.store.accounts["11000000001"]!!.budgetEligible = true
    }

    @Test
    fun aPastDueAccountPaysFromTheIneligibleScreen() {
        val account = server.store.accounts["11000000001"]!!
        val pastDue = account.pastDue
        account.budget = false; account.budgetEligible = false; account.pastDue = 20.0
        try {
            val bill = BillTab.open(compose)
            SignedIn.until { model(bill).budgetInfo.ineligibilityCode == "0316" }   // the service refuses the budget info: past due
            ActivityScenario.launch<BudgetBillingActivity>(BillTab.click(bill, R.id.bill_budget).intent)
            compose.waitForText("Pay the past due balance to enroll in Budget Billing.")
            compose.onNodeWithText("Pay bill").performClick()
            val app = org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            org.junit.Assert.assertTrue(generateSequence { app.nextStartedActivity }.any { it.component?.className == com.draratix.mobile.ui.billing.payment.NewPaymentActivity::class.java.name })
        } finally { account.budgetEligible = true; account.pastDue = pastDue }
    }

    /** Sets the stand-in account's plan, opens the Bill tab's Budget row and launches the screen it starts. */
    private fun openBudget(enrolled: Boolean) = server.store.accounts["11000000001"]!!.also { account ->
        account.budget = enrolled
        val bill = BillTab.open(compose)
        // the Bill tab loads the account's budget billing info, which its Budget row hands on
        SignedIn.until { model(bill).budgetInfo.averageMonthlyBill != null }
        budget = ActivityScenario.launch<BudgetBillingActivity>(BillTab.click(bill, R.id.bill_budget).intent)
    }
    private lateinit var budget: ActivityScenario<BudgetBillingActivity>

    /** The Bill tab's model, whose account details and budget info the Budget row hands on. */
    private fun model(bill: ActivityScenario<MainActivity>): ListModel {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        lateinit var model: ListModel
        bill.onActivity { model = it.supportFragmentManager.all().filterIsInstance<BillViewFragment>().first().viewModel as ListModel }
        return model
    }

    /** The onboarding's plan choice, up to the enrollment step. */
    private fun toEnrollment() {
        compose.waitForText("Select")
        compose.onNodeWithText("Select").performClick()
        compose.waitForText("Enroll in Budget Billing")
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
