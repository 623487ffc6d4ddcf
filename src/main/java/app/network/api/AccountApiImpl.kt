package app.network.api

import K5.AccountsResponseListener
import K5.CallbackDispatcher
import K5.ChainedResponseHandler
import app.accessibility.AccessibilityText
import app.billing3.Settings2
import app.config.AppConfig
import app.config.service.CustomerType
import app.service.AnyCallback as DueDateExtensionListener
import app.move.ui.ScreenCallback
import app.service.AccountApi
import app.service.AnyCallback
import app.service.ResponseCallback
import com.draratix.mobile.DraratixMobileApplication
import java.time.LocalDate

/** Account-level calls of the signed-in and sign-up screens over the callback-era API. */
class AccountApiImpl : AccountApi {
    private val api get() = NetworkManager.walletApi
    private val opco get() = AppConfig.OPCO.opco
    private val selected get() = AccountService.accounts?.getOrNull(AccountService.selectedIndex)?.utility

    override fun fetchAccounts(email: String, password: String, deviceId: String, callback: AccountsResponseListener) {
        api.lookupAccount(opco, mapOf("email" to email, "identifier" to password, "deviceId" to deviceId)).enqueue { r, e -> deliver(callback, r?.data, e) }
    }

    override fun registerScreenCallback(value: ScreenCallback) {
        api.getRegistrationQuestions(opco).enqueue { r, e -> deliver(value, r?.data, e) }
    }

    override fun isPremium(): Boolean = getCustomerType() == CustomerType.Commercial

    override fun fetchSettings(callback: ResponseCallback<Settings2>) {
        // The service-status answer (config/maintenance): all, bill, home, outage, usage, storm and the message.
        api.getMaintenance(opco).enqueue { r, e ->
            deliver(callback, r?.data?.let { m -> val a = m.android; Settings2().apply { notifications = m.all || a.all; paperless = m.bill || a.bill
                sms = m.home || a.home; autoPay = m.outage || a.outage; alerts = m.usage || a.usage; marketing = m.storm || a.storm; emailAddress = a.message.ifEmpty { m.message } } }, e)
        }
    }

    override fun fetchBillingDates(accountNumber: String, callback: ResponseCallback<List<LocalDate>>) {
        api.getWorkdays(opco, mapOf("isStart" to true, "AccountNumber" to accountNumber)).enqueue { r, e -> deliver(callback, r?.data?.results?.map { it.date }, e) }
    }

    override fun updateSettings(accountNumber: String, value: AnyCallback) {
        api.setDefaultAccount(accountNumber).enqueue { r, e -> deliver(value, r?.isSuccess, e) }
    }

    override fun fetchPaymentDetails(accountNumber: String, scheduleId: String, callback: AnyCallback) {
        api.getPayments(accountNumber).enqueue { r, e -> deliver(callback, r?.data, e) }
    }

    override fun getCustomerType(): CustomerType = if (selected?.residential == false) CustomerType.Commercial else CustomerType.Residential

    override fun fetchAccountInfo(accountNumber: String, callback: AnyCallback) {
        api.getAccountDetails(accountNumber, excludePA = false).enqueue { r, e -> deliver(callback, r?.data, e) }
    }

    override fun requestDueDateExtension(accountNumber: String, newDate: String, callback: DueDateExtensionListener) {
        api.getDueDateExtension(accountNumber, false).enqueue { r, e -> deliver(callback, r?.data, e) }
    }

    override fun setAccessibilityText(settings: AccessibilityText) {
        DraratixMobileApplication.serviceFactory.configService.fetchConfig(settings)
    }

    override fun setAlertPreference(accountNumber: String, settingKey: String, enabled: Boolean, callback: CallbackDispatcher) {
        api.validatePin(opco, mapOf("accountNumber" to accountNumber, "pin" to settingKey, "isMobile" to enabled)).enqueue(ValidatePinResultCallback(callback))
    }

    override fun updateContact(phone: String, address: String, state: Int, city: String, message: String, callback: ChainedResponseHandler) {
        api.requestPin(opco, mapOf("phone" to phone, "email" to address, "channel" to state, "accountNumber" to city, "message" to message))
            .enqueue { r, e -> deliver(callback, r?.isSuccess, e) }
    }

    override fun requestPasswordReset(username: String, deviceId: String, callback: CallbackDispatcher) {
        api.requestPin(opco, mapOf("username" to username, "deviceId" to deviceId)).enqueue { r, e -> deliver(callback, r?.isSuccess, e) }
    }

    override fun getToken(): String = DraratixMobileApplication.INSTANCE.preferenceRepository.getToken() ?: ""
}
