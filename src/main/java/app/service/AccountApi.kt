package app.service

import app.accessibility.AccountInfoListener
import app.accessibility.AccessibilityText
import K5.AccountsResponseListener
import K5.CallbackDispatcher
import K5.ChainedResponseHandler
import app.billing3.Settings2
import app.billing.payment.PaymentDetailsListener
import app.billing.payment.ThermostatScheduleListener
import app.move.ui.ScreenCallback
import app.config.service.CustomerType
import app.duedate.DueDateExtensionListener
import java.time.LocalDate

/**
 * Account-level operations. Most deliver results through listener arguments.
 */
interface AccountApi {
	 fun fetchAccounts(email: String, password: String, deviceId: String, callback: AccountsResponseListener)
     fun registerScreenCallback(value: ScreenCallback)
	 /**
	  * Synchronous queries answered directly rather than through a callback.
	  */
	 fun isPremium(): Boolean
     fun fetchSettings(callback: ResponseCallback<Settings2>)
     fun fetchBillingDates(accountNumber: String, callback: ResponseCallback<List<LocalDate>>)
     fun updateSettings(accountNumber: String, value: ThermostatScheduleListener)
     fun fetchPaymentDetails(accountNumber: String, scheduleId: String, callback: PaymentDetailsListener)
     fun getCustomerType(): CustomerType
     fun fetchAccountInfo(accountNumber: String, callback: AccountInfoListener)
	 fun requestDueDateExtension(accountNumber: String, newDate: String, callback: DueDateExtensionListener)
	 fun setAccessibilityText(settings: AccessibilityText)
     /**
      * One setting is toggled per call, identified by settingKey.
      */
     fun setAlertPreference(accountNumber: String, settingKey: String, enabled: Boolean, callback: CallbackDispatcher)
	 /**
	  * state is an Int while the other contact fields are strings.
	  */
	 fun updateContact(phone: String, address: String, state: Int, city: String, message: String, callback: ChainedResponseHandler)
	 fun requestPasswordReset(username: String, deviceId: String, callback: CallbackDispatcher)
	 /**
	  * Returns the token directly rather than through a callback.
	  */
	 fun getToken(): String
}
