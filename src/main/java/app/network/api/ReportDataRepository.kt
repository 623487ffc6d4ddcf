package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing.ConfirmationCallback
import app.service.AnyCallback as BillingHistoryListener
import app.billing3.BudgetBillingInfo
import app.billing3.Memo
import app.billing3.TimedValue
import app.service.AnyCallback as DueDateExtensionListener
import app.service.CallbackDispatch
import app.service.ReportDataApi
import app.service.ResponseCallback
import com.draratix.mobile.service.entity.PaperlessBillingTransactionEntity
import app.service.ApiResponse
import java.time.LocalDate

/** Posts a call's result to its callback on the main looper. */
internal fun deliver(callback: ResponseCallback<*>?, value: Any?, error: Any?) {
    Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, ApiResponse(value, error)))
}

/** Billing data of an account: due date extension, paperless, budget billing, history. */
class ReportDataRepository : ReportDataApi {
    private val api get() = NetworkManager.walletApi

    override fun updateDueDate(premiseId: String, requestDate: DueDateExtensionListener) {
        api.getDueDateExtension(premiseId, false).enqueue { r, e -> deliver(requestDate, r?.data, e) }
    }

    override fun fetchPaperless(premiseId: String, callback: ResponseCallback<PaperlessBillingTransactionEntity>) {
        api.updatePaperlessBilling(premiseId, mapOf("paperless" to "true")).enqueue { r, e -> deliver(callback, r?.data, e) }
    }

    override fun confirmPayment(premiseId: String, paymentDate: ConfirmationCallback) {
        api.updateBudgetBilling(premiseId).enqueue(BudgetTransactionCallback(paymentDate))
    }

    override fun fetchUsageSeries(range: String, duration: String, callback: ResponseCallback<TimedValue>) {
        api.getDueDateExtension(range, duration.toBoolean()).enqueue { r, e ->
            deliver(callback, r?.data?.extendedDueDate?.let { TimedValue(it.time, it.toString()) }, e)
        }
    }

    override fun fetchMemo(premiseId: String, memoId: String, token: String, requestCallback: ResponseCallback<Memo>) {
        api.deleteBudgetBilling(premiseId, mapOf("reason" to memoId, "comment" to token))
            .enqueue { r, e -> deliver(requestCallback, r?.data?.let { Memo().apply { text = it.confirmationNumber } }, e) }
    }

    override fun fetchBillingHistory(premiseId: String, startDate: LocalDate, endDate: LocalDate, historyListener: BillingHistoryListener) {
        api.getBillingHistory(premiseId, mapOf("startDate" to startDate.toString(), "endDate" to endDate.toString()))
            .enqueue { r, e -> deliver(historyListener, r?.data, e) }
    }

    override fun fetchPaperlessStatus(premiseId: String, requestType: String, callback: ResponseCallback<PaperlessBillingTransactionEntity>) {
        api.deletePaperlessBilling(premiseId).enqueue { r, e -> deliver(callback, r?.data, e) }
    }

    override fun fetchBudgetBilling(token: String, onResponse: ResponseCallback<BudgetBillingInfo>) {
        api.getBudgetBilling(token).enqueue { r, e ->
            deliver(onResponse, r?.data?.let {
                BudgetBillingInfo(it.isEnrolled, it.averageMonthlyBill, it.budgetBill, it.budgetBillDifference, it.budgetBillBalance,
                    it.budgetBillPayoff, it.programStatusCode, it.programCode, it.programStartDate, it.isBudgetBillingAvailable)
            }, e)
        }
    }
}
