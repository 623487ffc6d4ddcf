/*
 * Declares the paperless, due-date, payment-confirmation, usage, memo, billing-history and
 * budget-billing calls. enroll and enrollFallback cast a general callback to the paperless type
 * and forward to the two paperless reads. Their callers receive a PaperlessBillingStatus inside
 * the ApiResponse.
 */
package app.service

import app.service.AnyCallback as BillingHistoryListener
import app.billing.ConfirmationCallback
import app.billing3.BudgetBillingInfo
import app.billing3.Memo
import app.billing3.TimedValue
import app.service.AnyCallback as DueDateExtensionListener
import com.draratix.mobile.service.entity.PaperlessBillingTransactionEntity as PaperlessBillingStatus
import java.time.LocalDate

/**
 * Report data API.
 */
interface ReportDataApi {
	 fun updateDueDate(premiseId: String, requestDate: DueDateExtensionListener)
	 fun fetchPaperless(premiseId: String, callback: ResponseCallback<PaperlessBillingStatus>)
     fun confirmPayment(premiseId: String, paymentDate: ConfirmationCallback)
	 fun fetchUsageSeries(range: String, duration: String, callback: ResponseCallback<TimedValue>)
    fun fetchMemo(premiseId: String, memoId: String, token: String, requestCallback: ResponseCallback<Memo>)
	 /**
	  * startDate and endDate are LocalDate, so the range carries no time of day or zone.
	  */
	 fun fetchBillingHistory(premiseId: String, startDate: LocalDate, endDate: LocalDate, historyListener: BillingHistoryListener)
	 fun fetchPaperlessStatus(premiseId: String, requestType: String, callback: ResponseCallback<PaperlessBillingStatus>)
	 fun fetchBudgetBilling(token: String, onResponse: ResponseCallback<BudgetBillingInfo>)
    /** eBill (paperless) enrollment of the account (to the e-mail address it holds on the server); enrollFallback removes it. */
    @Suppress("UNCHECKED_CAST")
    fun enroll(accountId: String, email: String?, callback: ResponseCallback<*>) = fetchPaperless(accountId, callback as ResponseCallback<PaperlessBillingStatus>)
    /**
     * enrollFallback sends an empty requestType to fetchPaperlessStatus. enroll never uses its
     * email argument.
     */
    @Suppress("UNCHECKED_CAST")
    fun enrollFallback(accountId: String, callback: ResponseCallback<*>) = fetchPaperlessStatus(accountId, "", callback as ResponseCallback<PaperlessBillingStatus>)
}
