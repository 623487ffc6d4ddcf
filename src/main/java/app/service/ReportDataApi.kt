package app.service

import app.billing.history.BillingHistoryListener
import app.billing.ConfirmationCallback
import app.billing3.BudgetBillingInfo
import app.billing3.Memo
import app.billing3.TimedValue
import app.duedate.DueDateExtensionListener
import app.billing.PaperlessBillingStatus
import java.time.LocalDate

/**
 * Report data API.
 */
interface ReportDataApi {
	 /**
	  * Billing data requests keyed by premiseId. Each result comes back through its listener.
	  */
	 fun updateDueDate(premiseId: String, requestDate: DueDateExtensionListener)
	 fun fetchPaperless(premiseId: String, callback: ResponseCallback<PaperlessBillingStatus>)
     fun confirmPayment(premiseId: String, paymentDate: ConfirmationCallback)
	 fun fetchUsageSeries(range: String, duration: String, callback: ResponseCallback<TimedValue>)
    fun fetchMemo(premiseId: String, memoId: String, token: String, requestCallback: ResponseCallback<Memo>)
	 /**
	  * The history range is passed as LocalDate values, not strings.
	  */
	 fun fetchBillingHistory(premiseId: String, startDate: LocalDate, endDate: LocalDate, historyListener: BillingHistoryListener)
	 /**
	  * Differs from fetchPaperless only by the extra requestType argument.
	  */
	 fun fetchPaperlessStatus(premiseId: String, requestType: String, callback: ResponseCallback<PaperlessBillingStatus>)
	 fun fetchBudgetBilling(token: String, onResponse: ResponseCallback<BudgetBillingInfo>)
}
