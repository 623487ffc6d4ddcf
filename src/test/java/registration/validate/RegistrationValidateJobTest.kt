package registration.validate

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import account.usecase.GetAccountValidationUseCase
import accountselect.HelpRoute
import accountselect.AccountSelectViewModel
import app.network.StandInSession
import app.registration.RegistrationViewModel
import app.repository.RegistrationRepositoryImpl
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import response.AccountLookupResult
import registration.accountAndZip
import registration.type

/** Register: the validate form against the stand-in's registration/validate, then the web page or the account picker. */
@RunWith(RobolectricTestRunner::class)
class RegistrationValidateJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val session = StandInSession()
    private val shared = RegistrationViewModel()
    private val launched = mutableListOf<AccountLookupResult?>()
    private var picker = 0
    lateinit var vm: RegistrationValidateViewModel

    @After fun tearDown() = session.close()

    private fun show() {
        val useCase = GetAccountValidationUseCase(RegistrationRepositoryImpl(Dispatchers.IO, session.network))
        vm = RegistrationValidateViewModel(shared, useCase, { launched += it }, { picker++ })
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { validateRoute({}, { picker++ }, { launched += it }, vm) }
    }

    /** Waits for a result that a view model coroutine delivers on the main looper. */
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun accountWithZipOpensTheRegistrationPageForThatAccount() {
        show()
        compose.accountAndZip("21000000001", "21801")
        until { launched.isNotEmpty() }
        assertEquals("5000002", launched[0]!!.customerNumber)
        assertEquals("Sam Okafor", launched[0]!!.customerName)
    }

    @Test
    fun phoneOfACustomerWithSeveralAccountsOpensThePicker() {
        show()
        compose.type("Phone number on the account", "3025550101")
        compose.type("Last 4 digits", "1234")
        compose.onNodeWithText("Continue").performClick()
        until { picker == 1 }
        assertEquals(listOf("11000000001", "11000000002"), shared.lookupResults.value.map { it.unmaskedAccountNumber })
        // the picker: choose the second account and continue to the web page with it
        val chosen = mutableListOf<AccountLookupResult?>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { HelpRoute({}, { chosen += it }, AccountSelectViewModel(shared)) }
        waitFor("******0002")
        compose.onAllNodes(isSelectable())[1].performClick()
        compose.onAllNodesWithText("Continue")[1].performClick()
        until { chosen.isNotEmpty() }
        assertEquals("11000000002", chosen.single()!!.unmaskedAccountNumber)
    }

    @Test
    fun accountWithItsSsnOpensTheRegistrationPage() {
        show()
        compose.onNodeWithText("By account number").performClick()
        compose.type("11-digit account number", "21000000001")
        compose.type("Last 4 digits", "5678")
        compose.onNodeWithText("Continue").performClick()
        until { launched.isNotEmpty() }
        assertEquals("5000002", launched[0]!!.customerNumber)
    }

    @Test
    fun phoneWithAWrongSsnShowsTheAppsMessage() {
        show()
        compose.type("Phone number on the account", "3025550101")
        compose.type("Last 4 digits", "9999")
        compose.onNodeWithText("Continue").performClick()
        waitFor("We could not find an account with the details you entered.")
        assertEquals(0, picker)
    }

    @Test
    fun wrongZipShowsTheAppsMessage() {
        show()
        compose.accountAndZip("21000000001", "99999")
        waitFor("We could not find an account with the details you entered.")
        assertEquals(emptyList<AccountLookupResult?>(), launched)
    }

    @Test
    fun emptyFieldsShowTheFieldMessagesAndSendNothing() {
        show()
        compose.onNodeWithText("By account number").performClick()
        compose.onNodeWithText("Continue").performClick()
        waitFor("Enter your 11-digit account number.")
        waitFor("Enter the last 4 digits of your SSN.")
        assertEquals(0, picker)
        assertNull(launched.firstOrNull())
    }
}
