/*
 * Builds request bodies for card payments, scheduled payments, autopay and payment arrangements,
 * sends them through NetworkManager.walletApi with enqueue, and turns each asynchronous response
 * into an ApiResponse for the caller's callback. The companion holds the shared pieces.
 * buildAutoPayParams picks one of two body shapes by isBgeEnabled. formatPaymentDate chooses the
 * date text reused by the submit, schedule and edit paths. Successful schedule, amount-update and
 * replace calls also call helper.notifyStoreReviewEligibility before the result is handed on.
 * Confirmation details live in the session preferences under keys that begin with the account id:
 * saveConfirmation writes them, and getStringValue and getLongValue read them back.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import app.base.Environments
import app.billing.flow.DetailsResponseHandler
import app.service.AnyCallback as PaymentArrangementHandler
import app.billing.flow.PaymentCallbackRouter
import app.billing.flow.ResponseHandler
import app.billing3.AutoPayResult
import app.billing3.Bank
import app.billing3.BillArrangementInfo
import app.billing3.InvoiceDetails
import app.billing3.MeterReading
import app.billing3.Transaction
import app.binding.AccessibilityUtils
import app.binding.StoreIntentFactory
import app.config.service.Brand
import app.move.ui.ScreenCallback
import app.service.CallbackDispatch
import app.service.PreferenceApi
import app.service.ResponseCallback
import app.util.CalendarFactory
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.entity.AutoPayInfoEntity
import com.draratix.mobile.service.entity.AutoPayTransactionEntity
import com.draratix.mobile.service.entity.PaymentArrangementEntity
import com.draratix.mobile.service.entity.ScheduledPaymentEntity
import app.service.ApiResponse
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Declares no properties of its own, so every call works only from its arguments and the shared
 * singletons (session preferences, walletApi, selected account, companion values).
 */
class PaymentRepository : PreferenceApi {

    /**
     * Companion values are initialised once, when the companion is first used, so later changes to
     * the brand checks are not seen by isBgeEnabled.
     */
    companion object {

        /**
         * Set when the production brand is Brand.BGE or AccessibilityUtils reports a supported
         * utility brand. It picks the body shape in both buildAutoPayParams and cancelPayment.
         */
        val isBgeEnabled = Environments.PROD_ENVIRONMENT == Brand.BGE
                || AccessibilityUtils.isSupportedUtilityBrand

        /**
         * Formats in GMT, so the local time shifts. For example, 10:30 local in a zone at UTC-5
         * prints as T15:30:00.
         */
        val isoDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        /**
         * The quoted T12:00:00 pins every output to noon, so only the date fields of the input
         * reach the text. For example, any time tomorrow prints as tomorrow's date followed by
         * T12:00:00.
         */
        val noonDateFormat = CalendarFactory.createDateFormat("yyyy-MM-dd'T'12:00:00")

        /**
         * Both shapes send auto_pay_request_type as Update when isUpdate is true and Start
         * otherwise. updateAutoPay passes true and createAutoPay passes false.
         */
        fun buildAutoPayParams(autoPayInfo: InvoiceDetails, isUpdate: Boolean): Map<String, Any?> {
            val params: Map<String, Any?>
            if (isBgeEnabled) {
                //BGE body params
                val requestType = if (isUpdate) "Update" else "Start"
                // amount_threshold carries a real value only for uptoAmount, formatted to two
                // decimals in the default locale (25.5 becomes 25.50). Other amount types send
                // 0.00, and effective_period is always untilCanceled.
                params = mapOf(
                    "auto_pay_request_type" to requestType,
                    "wallet_item_id" to autoPayInfo.holderName,
                    "confirmation_number" to autoPayInfo.confirmationNumber,
                    "amount_type" to autoPayInfo.amountType.toString(),
                    "amount_threshold" to (
                        if (autoPayInfo.amountType == InvoiceDetails.AmountType.uptoAmount)
                            String.format("%.2f", autoPayInfo.amountThreshold)
                        else
                            "0.00"
                    ),
                    "payment_date_type" to autoPayInfo.paymentDateType.toString(),
                    "payment_days_before_due" to "${autoPayInfo.paymentDaysBeforeDue}",
                    "effective_period" to "untilCanceled"
                )
            } else {
                //Non-BGE body params
                val requestType = if (isUpdate) "Update" else "Start"
                // The bank keys pair with fields exactly as getAutoPayInfo fills a Bank back from
                // the response: routing to bank_account_type, accountNumber to routing_number,
                // type to bank_account_number. A Bank read there is therefore sent back with each
                // value under the key it came from.
                val bank: Bank = autoPayInfo.bank
                val bankObj = mapOf(
                    "name_on_account" to bank.name,
                    "bank_account_type" to bank.routing,
                    "routing_number" to bank.accountNumber,
                    "bank_name" to "na",
                    "bank_account_number" to bank.type
                )
                // This shape sends only the request type and the nested bank map. The amount and
                // date settings of autoPayInfo are not part of it.
                params = mapOf(
                    "auto_pay_request_type" to requestType,
                    "bank_details" to bankObj
                )
            }
            return params
        }

        /**
         * Dates that fall on today (device time zone, via DateUtils.isToday) use the GMT timestamp
         * and keep their real time. Other dates use the noon format, so tomorrow at 08:15 yields
         * tomorrow's date with T12:00:00.
         */
        fun formatPaymentDate(paymentDate: Date): String {
            val dateFormat = if (DateUtils.isToday(paymentDate.time)) isoDateTimeFormat else noonDateFormat
            val dateStr = if (DateUtils.isToday(paymentDate.time) &&
                Environments.PROD_ENVIRONMENT == Brand.PECO) {
                // Today's local date and time fields are re-applied in the US/Central zone
                val paymentDateCal = Calendar.getInstance()
                paymentDateCal.time = paymentDate
                val centralTime = Calendar.getInstance(TimeZone.getTimeZone("US/Central"))
                // The five-argument set leaves seconds and milliseconds as getInstance read them
                // from the current clock. Only year through minute come from paymentDate.
                centralTime.set(paymentDateCal.get(Calendar.YEAR),
                    paymentDateCal.get(Calendar.MONTH),
                    paymentDateCal.get(Calendar.DAY_OF_MONTH),
                    paymentDateCal.get(Calendar.HOUR_OF_DAY),
                    paymentDateCal.get(Calendar.MINUTE)
                )
                // For example, 14:05 local becomes 14:05 US/Central. The GMT formatter then prints
                // 19:05 under daylight time (UTC-5) or 20:05 under standard time (UTC-6).
                dateFormat.format(centralTime.time)
            } else {
                dateFormat.format(paymentDate)
            }
            return dateStr
        }

        /**
         * One instance shared by every repository call. Its notifyStoreReviewEligibility runs
         * after successful schedule, amount-update and replace responses.
         */
        val helper = StoreIntentFactory()

    }

    /**
     * Reads the confirmation number that saveConfirmation stores under "<key>:confirmation". A
     * missing entry yields an empty string, and a null key reads the "null:confirmation" entry,
     * since the template prints null as text.
     */
    override fun getStringValue(key: String?): String {
        return DraratixMobileApplication.Services.sessionManager.preferences
                .getString("$key:confirmation", "") ?: ""
    }

    /**
     * Reads "<key>:time", the payment date in epoch milliseconds written by saveConfirmation. It
     * returns 0 when nothing was saved.
     */
    override fun getLongValue(key: String?): Long {
        return DraratixMobileApplication.Services.sessionManager.preferences
                .getLong("$key:time", 0)
    }

    override fun submitPayment(payment: Transaction, callback: ScreenCallback?) {
        // payment_amount uses the pattern 0.00, so 12.5 becomes 12.50 and 7 becomes 7.00.
        // is_existing_account is the negation of isPreferred. card.flags equal to 1 sends Check
        // and any other value sends Credit. biller_id falls back to the environment's billerId
        // when there is no selected account or provider.
        val postBody = mapOf(
                "payment_amount" to DecimalFormat("0.00").format(payment.amount),
                "payment_date" to formatPaymentDate(payment.paymentDate),
                "wallet_id" to payment.description,
                "wallet_item_id" to payment.card.holderName,
                "masked_wallet_item_account_number" to payment.card
                        .getLastFour(),
                "is_existing_account" to !payment.card
                        .isPreferred,
                "payment_category_type" to (
                    if (payment.card.flags == 1) {
                        "Check"
                    } else {
                        "Credit"
                    }),
                "biller_id" to (DraratixMobileApplication.serviceFactory
                        .moveServiceApi.getSelectedAccount()?.provider?.billerId
                        ?: Environments.PROD_ENVIRONMENT.billerId))

        // Posts this body to the payment-fees endpoint rather than scheduling a payment. The
        // method returns at once, and FeesResultPoster later receives the response together with
        // the screen callback, which may be null.
        with(NetworkManager.walletApi.getPaymentFees(payment.accountId, postBody)){
            enqueue(FeesResultPoster(callback))
        }
    }

    override fun updatePaymentAmount(accountNumber: String,
                                      paymentId: String,
                                      paymentAmount: String,
                                      callback: ResponseCallback<String>? ) {
        // The amount string is sent exactly as given, without the 0.00 formatting the other paths
        // apply.
        val postBody = mapOf("payment_amount" to paymentAmount)
        with(NetworkManager.walletApi.updateScheduledPayment(accountNumber, paymentId, postBody) ) {
            enqueue { response, error ->
                if(response!=null && response.isSuccess) {
                    helper.notifyStoreReviewEligibility()
                }
                ServiceHelper.postResult(callback,
                        ApiResponse((response?.data as ScheduledPaymentEntity?)?.confirmationNumber, error),
                        Handler(Looper.getMainLooper()))
            }
        }
    }

    override fun submitPaymentWithNotifications(payment: Transaction,
                                                emailID: String?,
                                                phoneNumber: String?,
                                                callback: ResponseCallback<String>?) {
        // Same fields and rules as the submitPayment body, plus email_id and mobile_phone_number,
        // either of which may be sent as null.
        val postBody = mapOf(
                "payment_amount" to DecimalFormat("0.00").format(payment.amount),
                "payment_date" to formatPaymentDate(payment.paymentDate),
                "wallet_id" to payment.description,
                "wallet_item_id" to payment.card.holderName,
                "masked_wallet_item_account_number" to payment.card
                        .getLastFour(),
                "is_existing_account" to !payment.card
                        .isPreferred,
                "payment_category_type" to (
                    if (payment.card.flags == 1) {
                        "Check"
                    } else {
                        "Credit"
                    }),
                "biller_id" to (DraratixMobileApplication.serviceFactory
                        .moveServiceApi.getSelectedAccount()?.provider?.billerId
                        ?: Environments.PROD_ENVIRONMENT.billerId),
                "email_id" to emailID,
                "mobile_phone_number" to phoneNumber)

        // Unlike submitPayment, this call schedules the payment. Its success and result handling
        // match updatePaymentAmount.
        with(NetworkManager.walletApi.schedulePayment(payment.accountId, postBody)){
            enqueue { response, error ->
                if(response!=null && response.isSuccess) {
                    helper.notifyStoreReviewEligibility()
                }
                ServiceHelper.postResult(callback,
                        ApiResponse((response?.data as ScheduledPaymentEntity?)?.confirmationNumber, error),
                        Handler(Looper.getMainLooper()))
            }
        }
    }

    override fun updateAutoPay(accountNumber: String, autoPayInfo: InvoiceDetails, callback: ResponseCallback<AutoPayResult>?) {

        val params = buildAutoPayParams(autoPayInfo, true)
        with(NetworkManager.walletApi.updateAutoPay(accountNumber, params)){
            enqueue { response, error ->
                val result = if ((response?.data as AutoPayTransactionEntity?) != null)
                    AutoPayResult(10) else null
                ServiceHelper.postResult(callback, ApiResponse(result, error), Handler(Looper.getMainLooper()))
            }
        }
    }

    override fun cancelPayment(accountNumber: String, confirmationNumber: String?, router: PaymentCallbackRouter?) {
        // Under isBgeEnabled the confirmation number is sent as confirmation_number. Otherwise it
        // travels in the reason field with empty comments and remarks. payment_account is null in
        // both shapes.
        val postBody = if (isBgeEnabled) {
            mapOf(
                    "payment_account" to null,
                    "confirmation_number" to confirmationNumber)
        } else {
            mapOf(
                    "payment_account" to null,
                    "reason" to confirmationNumber,
                    "comments" to "",
                    "remarks" to "")
        }

        with(NetworkManager.walletApi.deleteAutoPay(accountNumber, postBody)){
            // The router receives response.isSuccess, which is null when no response arrived.
            enqueue { response, error -> ServiceHelper.postResult(router, ApiResponse(response?.isSuccess, error), Handler(Looper.getMainLooper())) }
        }
    }

    override fun createAutoPay(accountNumber: String,
                               autoPayInfo: InvoiceDetails,
                               callback: ResponseHandler?) {

        // Uses the Start shape of buildAutoPayParams.
        val params = buildAutoPayParams(autoPayInfo, false)

        with(NetworkManager.walletApi.enrollAutoPay(accountNumber, params)){
            // ResponseCallbackRouter kind 0 turns the response into an AutoPayResult the same way
            // updateAutoPay does. Nothing is dispatched when callback is null.
            enqueue { response, error -> if (callback != null) ResponseCallbackRouter(0, callback as Any).invoke(response, error) }
        }
    }

    override fun getAutoPayInfo(accountNumber: String, callback: DetailsResponseHandler?) {

        with(NetworkManager.walletApi.getAutoPayInfo(accountNumber)){
            // When the response has no AutoPayInfoEntity, autoPayInfo stays null and the handler
            // still receives the error through CallbackDispatch on the main looper.
            enqueue { response, error ->
                val autoPay = response?.data as AutoPayInfoEntity?
                var autoPayInfo: InvoiceDetails? = null
                autoPay?.apply {
                    autoPayInfo = InvoiceDetails()
                    autoPayInfo?.confirmationNumber = autoPay.confirmationNumber
                    autoPayInfo?.bankAccountType = autoPay.bankAccountType
                    autoPayInfo?.paymentAccount = autoPay.paymentAcount
                    autoPayInfo?.lastFour = autoPay.maskedAccountNumber
                    autoPayInfo?.holderName = autoPay.walletItemId
                    autoPayInfo?.amountThreshold = autoPay.amountThreshold
                    autoPayInfo?.paymentDaysBeforeDue = autoPay.paymentDaysBeforeDue
                    // uptoAmount is chosen only for the exact string "upto amount". Any other
                    // value, null included, falls back to amountDue.
                    autoPayInfo?.amountType = if (autoPay.amountType == "upto amount") {
                        InvoiceDetails.AmountType.uptoAmount
                    } else {
                        InvoiceDetails.AmountType.amountDue
                    }
                    // Reads paymentDaysBeforeDue, which was assigned above, so that assignment
                    // must stay first. beforeDueDate needs a non-zero day count and the string
                    // "before due", so "before due" with 0 days yields dueDate.
                    autoPayInfo?.paymentDateType = if (autoPayInfo?.paymentDaysBeforeDue != 0 && autoPay.paymentDateType == "before due") {
                        InvoiceDetails.PaymentDateType.beforeDueDate
                    } else {
                        InvoiceDetails.PaymentDateType.dueDate
                    }

                    // Field pairing mirrors the bank map in buildAutoPayParams, so this Bank
                    // round-trips through updateAutoPay unchanged.
                    val bank = Bank()
                    bank.name = autoPay.nameOnAccount
                    bank.routing = autoPay.bankAccountType
                    bank.accountNumber = autoPay.routingNumber
                    bank.type = autoPay.bankAccountNumber
                    autoPayInfo?.bank = bank
                }

                Handler(Looper.getMainLooper()).post(
                        CallbackDispatch(callback, ApiResponse(autoPayInfo, error)))
            }
        }
    }

    override fun saveConfirmation(payment: Transaction, confirmationNumber: String) {
        // Writes three keys prefixed with accountId: ":time" as the payment date in milliseconds,
        // ":amount" as the amount's text and ":confirmation". apply() stores them without waiting.
        // getLongValue and getStringValue read ":time" and ":confirmation" when given the same
        // account id.
        with(payment) {
            DraratixMobileApplication.Services.sessionManager.preferences
                    .edit()
                    .putLong("$accountId:time", paymentDate.time)
                    .putString("$accountId:amount", "$amount")
                    .putString("$accountId:confirmation", confirmationNumber)
                    .apply()
        }
    }

    override fun editPayment(accountId: String,
                             existingPaymentDetails: MeterReading,
                             payment: Transaction,
                             callback: ResponseCallback<String>?) {

        // A mutable linked map, so that optional fields can be added after these fixed ones in the
        // steps below. The existing confirmation number is sent as payment_id.
        val postBody = linkedMapOf<String, Any?>(
                "payment_id" to existingPaymentDetails.confirmationNumber,
                "biller_id" to (DraratixMobileApplication.serviceFactory
                        .moveServiceApi.getSelectedAccount()?.provider?.billerId
                        ?: Environments.PROD_ENVIRONMENT.billerId),
                "payment_category_type" to (if (payment.card.flags == 1) {
                    "Check"
                } else {
                    "Credit"
                }),
                "wallet_id" to payment.description,
                "payment_date" to formatPaymentDate(payment.paymentDate))

        payment.card?.apply {
            // The wallet item fields are added only when holderName is non-null, and the brand
            // step below may then supply the masked number instead.
            holderName?.apply {
                postBody["wallet_item_id"] = holderName
                postBody["masked_wallet_item_account_number"] = getLastFour()
                postBody["is_existing_account"] = !isPreferred
            }
        }

        // The amount is added only when it differs from the existing reading. An unchanged 50.0 is
        // therefore left out for most brands.
        if (existingPaymentDetails.reading != payment.amount) {
            postBody["payment_amount"] = DecimalFormat("0.00").format(payment.amount)
        }

        when (Environments.PROD_ENVIRONMENT) {
            // For these two brands, the masked number falls back to existingPaymentDetails.meterId
            // and the amount is always present. An unchanged 50.0 still goes out as 50.00.
            Brand.COMED, Brand.PECO -> {
                if (postBody["masked_wallet_item_account_number"] == null) {
                    postBody["masked_wallet_item_account_number"] = existingPaymentDetails.meterId
                }

                if (postBody["payment_amount"] == null) {
                    postBody["payment_amount"] = DecimalFormat("0.00").format(payment.amount)
                }
            }
            else -> {}
        }

        // The replace call is addressed by the existing confirmation number. Success requires
        // isSuccess to be true, so a missing response counts as failure.
        with(NetworkManager.walletApi.replaceScheduledPayment(accountId, existingPaymentDetails.confirmationNumber, postBody)){
            enqueue { response, error ->
                if(response?.isSuccess == true) {
                    helper.notifyStoreReviewEligibility()
                }
                ServiceHelper.postResult(callback,
                        ApiResponse((response?.data as ScheduledPaymentEntity?)?.confirmationNumber, error),
                        Handler(Looper.getMainLooper()))
            }
        }
    }

    override fun fetchPaymentArrangement(accountNumber: String?,
                                         customerNumber: String?,
                                         premiseNumber: String?,
                                         amount: String?,
                                         callback: PaymentArrangementHandler?) {

        // months is always sent as "0", and the other three values may be null.
        val postBody = mapOf(
                "customerNumber" to customerNumber,
                "premiseNumber" to premiseNumber,
                "paymentAmount" to amount,
                "months" to "0")

        // A null accountNumber is passed on as an empty string.
        with(NetworkManager.walletApi.createPaymentArrangement(accountNumber ?: "", postBody)){
            enqueue { response, error ->
                val paData = response?.data as PaymentArrangementEntity?
                var billArrangementInfo: BillArrangementInfo? = null
                paData?.apply {
                    billArrangementInfo = BillArrangementInfo()
                    billArrangementInfo?.customerInfo = customerInfo
                    // Only the first arrangement entry is kept. An empty list leaves paData unset,
                    // while customerInfo from the entity is still copied.
                    if (paData.paData.isNotEmpty()) {
                        billArrangementInfo?.paData = paData.paData[0]
                    }

                }
                Handler(Looper.getMainLooper()).post(
                        CallbackDispatch(callback, ApiResponse(billArrangementInfo, error)))
            }
        }
    }

}
