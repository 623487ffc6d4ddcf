package app.network.api

import app.alerts.LanguageCallback
import app.billing3.Credentials
import app.billing3.Meter
import app.service.AnyCallback
import app.service.ReportApi
import app.service.ResponseCallback
import com.draratix.mobile.service.entity.AlertPreferencesEntity
import java.util.ArrayList

/** Alert preferences, alert language and push registration of the signed-in customer. */
class ReportRepository : ReportApi {
    private val api get() = NetworkManager.walletApi
    private val opco get() = app.config.AppConfig.OPCO.opco

    override fun sendReport(type: String, token: AnyCallback) {
        api.registerNotifications(mapOf("token" to type, "platform" to "android")).enqueue { r, e -> deliver(token, r?.isSuccess, e) }
    }

    override fun deleteReport(accountNumber: String, id: String) {
        api.registerNotifications(mapOf("accountNumber" to accountNumber, "token" to id, "enabled" to false)).enqueue { _, _ -> }
    }

    override fun fetchMeters(requestUrl: String, meters: List<Meter>, token: ResponseCallback<List<Meter>>) {
        api.getPushAlertPreferences(requestUrl).enqueue(AlertPreferencesCallback(token))
    }

    override fun updateNotifications(accountNumber: String, position: String, channels: AnyCallback) {
        val preferences = position.split(',').filter { it.isNotBlank() }.map { AlertPreferencesEntity.AlertPreference(it.trim()) }
        api.updateAlertPreferences(accountNumber, AlertPreferencesEntity(preferences)).enqueue { r, e -> deliver(channels, r?.isSuccess, e) }
    }

    override fun submitReport(req: ArrayList<*>, callback: AnyCallback) {
        api.registerNotifications(mapOf("accounts" to req.map { it.toString() })).enqueue { r, e -> deliver(callback, r?.isSuccess, e) }
    }

    override fun setLanguage(lang: String, callback: LanguageCallback) {
        api.getAlertLanguage(lang).enqueue(AlertLanguageCallback(callback))
    }

    /** The global update message (config/alerts), as UpdatesCallback picks it. */
    @Suppress("UNCHECKED_CAST")
    override fun fetchCredentials(callback: ResponseCallback<Credentials>) {
        api.getAlertUpdates(opco).enqueue(UpdatesCallback(callback as ResponseCallback<Credentials?>))
    }

    /** Saves the edited preferences; the reply carries the stored list. */
    @Suppress("UNCHECKED_CAST")
    override fun fetchPreferences(accountNumber: String, meters: List<Meter>, callback: ResponseCallback<*>) {
        val body = AlertPreferencesEntity(meters.map { AlertPreferencesEntity.AlertPreference(it.serial ?: "", daysPrior = it.low, alertThreshold = it.high, isActive = it.active) })
        api.updateAlertPreferences(accountNumber, body).enqueue(AlertPreferencesCallback(callback as ResponseCallback<List<Meter>>))
    }

    /** The accounts' alerts stored on the phone (MessagingService keeps each push by account number). */
    @Suppress("UNCHECKED_CAST")
    override fun syncAccounts(accounts: ArrayList<*>, callback: ResponseCallback<*>) {
        Thread(AccountIdsQueryTask(accounts as ArrayList<app.billing3.Account2?>, callback as app.callbacks.AccountsCallback)).start()
    }

    override fun updateLanguage(accountNumber: String, language: String, callback: ResponseCallback<*>) {
        api.updateAlertLanguage(accountNumber, mapOf("language" to language)).enqueue { r, e -> deliver(callback, r?.isSuccess, e) }
    }

    override fun submitSurvey(securityData: Map<String, Any>) {
        api.registerNotifications(securityData).enqueue { _, _ -> }
    }
}
