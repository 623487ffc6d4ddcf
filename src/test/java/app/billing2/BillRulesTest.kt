package app.billing2

import app.billing3.Account2
import app.billing3.AccountDetails
import app.billing3.BillingBalance
import app.billing3.Usage
import app.render.AmountParser
import app.service.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** Bill screen rules: the amount due and due date come from the account's balance; a compare-bill reply picks one of three outcomes. */
class BillRulesTest {
    @Test
    fun amountDueComesFromTheBalance() {
        val account = Account2()
        assertFalse(AmountParser.hasAmountDue(account))
        assertNull(AmountParser.getDueDate(account))
        account.utility = AccountDetails()
        account.utility.setBillingBalance(BillingBalance().apply { netDueAmount = 12.5; dueByDate = Date(0) })
        assertTrue(AmountParser.hasAmountDue(account))
        assertEquals(12.5, AmountParser.getAmountDue(account), 0.0)
        assertEquals(Date(0), AmountParser.getDueDate(account))
    }

    @Test
    fun compareBillReplyPicksItsOutcome() {
        val seen = StringBuilder()
        val handler = object : ConsumptionResponseHandler {
            override fun onConsumptionResponse(it: BillingCycleConsumptionResponse) { seen.append("data ") }
            override fun onSystemError() { seen.append("system ") }
            override fun onProcessingError(error: ConsumptionErrorType) { seen.append(error).append(' ') }
            override fun onMaintenanceMode(totalResponse: TotalResponse?) { seen.append("maintenance ") }
        }
        handler.onResult(ApiResponse(Usage(), null))
        handler.onResult(ApiResponse(null, Exception("down")))
        handler.onResult(ApiResponse(null, null))
        assertEquals("data system NO_DATA ", seen.toString())
    }
}
