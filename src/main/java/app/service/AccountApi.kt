/*
 * Declares the account-level calls: account fetch, settings, billing dates, payment details,
 * contact updates, password reset and token access, each answered through a callback. Several
 * parameter types (AccountInfoListener, PaymentDetailsListener, ThermostatScheduleListener,
 * DueDateExtensionListener) are import aliases of AnyCallback, so any ResponseCallback fits there.
 * Members with bodies need no implementation. Sign-out completes at once with a successful
 * ApiResponse. The username-recovery, one-time-code and account lookups call
 * NetworkManager.walletApi directly, with the company code from AppConfig.OPCO. They pass each
 * response's data (null when the response is null) and any error to deliver. Every nullable
 * argument in those bodies is sent as an empty string when null.
 */
package app.service

import app.service.AnyCallback as AccountInfoListener
import app.accessibility.AccessibilityText
import K5.AccountsResponseListener
import K5.CallbackDispatcher
import K5.ChainedResponseHandler
import app.billing3.Settings2
import app.service.AnyCallback as PaymentDetailsListener
import app.service.AnyCallback as ThermostatScheduleListener
import app.move.ui.ScreenCallback
import app.config.service.CustomerType
import app.service.AnyCallback as DueDateExtensionListener
import app.billing3.SessionInfo
import app.config.AppConfig
import app.network.api.NetworkManager
import app.network.api.deliver
import java.time.LocalDate

interface AccountApi {
	 fun fetchAccounts(email: String, password: String, deviceId: String, callback: AccountsResponseListener)
     fun registerScreenCallback(value: ScreenCallback)
	 fun isPremium(): Boolean
     fun fetchSettings(callback: ResponseCallback<Settings2>)
     /**
      * Registering a listener runs one fetchSettings with it; nothing here keeps the listener for
      * later updates.
      */
     fun registerListener(listener: ResponseCallback<Settings2>) = fetchSettings(listener)
     fun fetchBillingDates(accountNumber: String, callback: ResponseCallback<List<LocalDate>>)
     fun updateSettings(accountNumber: String, value: ThermostatScheduleListener)
     fun fetchPaymentDetails(accountNumber: String, scheduleId: String, callback: PaymentDetailsListener)
     fun getCustomerType(): CustomerType
     fun fetchAccountInfo(accountNumber: String, callback: AccountInfoListener)
	 fun requestDueDateExtension(accountNumber: String, newDate: String, callback: DueDateExtensionListener)
	 fun setAccessibilityText(settings: AccessibilityText)
     fun setAlertPreference(accountNumber: String, settingKey: String, enabled: Boolean, callback: CallbackDispatcher)
	 fun updateContact(phone: String, address: String, state: Int, city: String, message: String, callback: ChainedResponseHandler)
	 fun requestPasswordReset(username: String, deviceId: String, callback: CallbackDispatcher)
	 fun getToken(): String
	 /** Sign-out: no server session to end, so it succeeds at once and the callback clears the local state. */
	 fun execute(callback: ResponseCallback<*>) = callback.onResult(ApiResponse(true, null))
	 /** Forgot-username lookups (anon recover/username, account lookup). */
	 fun findAccounts(phone: String?, securityAnswer: String?, callback: ResponseCallback<*>) =
	     lookupUsernames(mapOf("phone" to (phone ?: ""), "identifier" to (securityAnswer ?: "")), callback)
	 /**
	  * Uses the same masked-username lookup as findAccounts, but sends the one-time pin and
	  * account number instead of the security answer. The result arrives as SessionInfo rows.
	  */
	 fun confirmAccount(phone: String?, pin: String?, accountNumber: String?, callback: ResponseCallback<*>) =
	     lookupUsernames(mapOf("phone" to (phone ?: ""), "pin" to (pin ?: ""), "AccountNumber" to (accountNumber ?: "")), callback)
	 /**
	  * The cipher string that lookupUsernames put into SessionInfo.userId goes back here as userId
	  * and is sent under "cipherString". The chosen question's id and its answer go alongside it.
	  */
	 fun submitSecurityAnswer(accountNumber: String?, phone: String?, questionId: String?, answer: String?, userId: String?, callback: ResponseCallback<*>) =
	     NetworkManager.walletApi.recoverUsername(AppConfig.OPCO.opco, mapOf("AccountNumber" to (accountNumber ?: ""), "phone" to (phone ?: ""),
	         "questionId" to (questionId ?: ""), "answer" to (answer ?: ""), "cipherString" to (userId ?: ""))).enqueue { r, e -> deliver(callback, r?.data, e) }
	 /** Account lookup by phone and one-time code (anon mfa/pin, account/lookup). */
	 fun sendOtp(phone: String?, callback: ResponseCallback<*>) =
	     NetworkManager.walletApi.requestPin(AppConfig.OPCO.opco, mapOf("phone" to (phone ?: ""))).enqueue { r, e -> deliver(callback, r?.data, e) }
	 /**
	  * Unlike the other lookups, the validation result goes to ValidatePinResultCallback wrapping
	  * the dispatcher, not through deliver.
	  */
	 fun validateOtp(phone: String?, code: String?, callback: K5.CallbackDispatcher) =
	     NetworkManager.walletApi.validatePin(AppConfig.OPCO.opco, mapOf("phone" to (phone ?: ""), "pin" to (code ?: ""))).enqueue(app.network.api.ValidatePinResultCallback(callback))
	 /**
	  * Sends the pin under the key "identifier", the same key findAccounts uses for the security
	  * answer.
	  */
	 fun lookupAccounts(phone: String?, pin: String?, callback: ResponseCallback<*>) =
	     NetworkManager.walletApi.lookupAccount(AppConfig.OPCO.opco, mapOf("phone" to (phone ?: ""), "identifier" to (pin ?: ""))).enqueue { r, e -> deliver(callback, r?.data, e) }
	 /** The masked usernames as SessionInfo rows: username in token, question id, cipher string in userId. */
	 private fun lookupUsernames(body: Map<String, String>, callback: ResponseCallback<*>) =
	     NetworkManager.walletApi.lookupMaskedUsernames(AppConfig.OPCO.opco, body).enqueue { r, e ->
	         deliver(callback, r?.data?.map { SessionInfo().apply { token = it.email; question = it.question; questionId = it.questionId?.toString(); userId = it.cipherString } }, e)
	     }
}
