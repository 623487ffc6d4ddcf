/*
 * Converts an outage status response into Payment rows for one account, stores them as the
 * account's bills, and posts the rows with any error to the caller on the main looper. For a
 * failed response, certain meta codes replace the bills with a single placeholder Payment, but the
 * caller still receives null rows.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.Account2
import app.billing3.Payment
import app.service.ResponseCallback
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.OutageStatusEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class OutageStatusCallback(
    private val account: Account2,
    private val callback: ResponseCallback<List<Payment>>?
) : Function2<DraratixResponse<*>?, ServiceError?, Unit> {
    override fun invoke(resp: DraratixResponse<*>?, error: ServiceError?) {
        // A null response also takes this branch; its meta code is then null, so neither case
        // matches and the bills are left unchanged.
        if (resp == null || !resp.isSuccess) {
            // FN-ACCOUNT-NOPAY stores one Payment with isDelinquent false, while FN-NON-SERVICE or
            // FN-ACCOUNT-FINALED store one with isTransferServiceFeeApplied true.
            when {
                resp?.meta?.code == "FN-ACCOUNT-NOPAY" -> {
                    val none = Payment().apply {
                        isDelinquent = false
                    }
                    account.bills = arrayListOf(none)
                }
                resp?.meta?.code in listOf("FN-NON-SERVICE", "FN-ACCOUNT-FINALED") -> {
                    val none = Payment().apply {
                        isTransferServiceFeeApplied = true
                    }
                    account.bills = arrayListOf(none)
                }
            }
        } else {
            // Null entries are dropped, so three rows with one null yield two Payments. Null data
            // leaves rows null.
            val rows = (resp.data as List<OutageStatusEntity?>?)?.mapNotNull { row ->
                row?.let {
                    Payment().apply {
                        contactNumber = it.homeContactNumber
                        paymentId = it.accountNumber
                        lastDigits = it.auid
                        label = it.maskedAccountNumber
                        gasOnly = it.isGasOnly
                        reference = it.maskedAddress
                        accountId = it.locationId
                        displayName = it.premiseId
                        status = it.outageMessage
                        defaultPayment = it.status
                        isTransferServiceFeeApplied = it.isAccountFinaled
                        // Inverted: a cut for non-payment stores isDelinquent false.
                        isDelinquent = !it.isCutForNoPay
                        enabled = it.isSmartMeterStatus
                        expiration = it.estimatedRestorationTime
                        // True when status equals active in any letter case, for example "ACTIVE".
                        isBankAccount = it.status.equals("active", ignoreCase = true)
                    }
                }
            }
            // Each row is linked back to the account before the list is stored, and the bills
            // receive their own ArrayList copy of rows.
            rows?.forEach { p -> p.account = account }
            account.bills = rows?.let { ArrayList(it) }
            val result = ApiResponse(rows?.toMutableList(), error)
            ServiceHelper.postResult(callback, result, Handler(Looper.getMainLooper()))
            return
        }
        // A failed or missing response delivers no statuses, with its error.
        val wrapped = ApiResponse(null, error)
        val handler = Handler(Looper.getMainLooper())
        ServiceHelper.postResult(callback, wrapped, handler)
    }
}
