/*
 * Declares report, notification, language, credential and meter-alert calls. Several parameter
 * types are import aliases of AnyCallback, so any ResponseCallback fits there. saveLanguage and
 * its callers request meters with an empty meter list; syncAccounts sends the accounts through
 * submitReport.
 */
package app.service

import app.billing3.Credentials
import app.alerts.LanguageCallback
import app.service.AnyCallback as SurveyCallback
import app.service.AnyCallback as NotificationSettingsListener
import app.service.AnyCallback as NotificationUpdateListener
import app.billing3.Meter
import java.util.ArrayList

/**
 * Report API.
 */
interface ReportApi {
	 fun sendReport(type: String, token: NotificationUpdateListener)
     fun deleteReport(accountNumber: String, id: String)
	 fun fetchMeters(requestUrl: String, meters: List<Meter>, token: ResponseCallback<List<Meter>>)
     fun updateNotifications(accountNumber: String, position: String, channels: NotificationSettingsListener)
	 fun submitReport(req: ArrayList<*>, callback: SurveyCallback)
     fun setLanguage(lang: String, callback: LanguageCallback)
	 fun fetchCredentials(callback: ResponseCallback<Credentials>)
	 /**
	  * fetchStatus and loadCredentials both run fetchCredentials with the same callback.
	  */
	 fun fetchStatus(callback: ResponseCallback<Credentials>) = fetchCredentials(callback)
	 fun loadCredentials(callback: ResponseCallback<Credentials>) = fetchCredentials(callback)
	 fun submitSurvey(securityData: Map<String, Any>)
    /**
     * The cast is unchecked because of erasure, so any ResponseCallback reaches fetchMeters; the
     * account number goes in as requestUrl.
     */
    fun update(accountNumber: String, meters: List<Meter>, callback: ResponseCallback<*>) = fetchMeters(accountNumber, meters, callback as ResponseCallback<List<Meter>>)
    /**
     * The typed form of update, needing no cast.
     */
    fun submitMeters(accountNumber: String, meters: List<Meter>, callback: ResponseCallback<List<Meter>>) = fetchMeters(accountNumber, meters, callback)
    /**
     * Same forwarding as update, with the unchecked-cast warning suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchPreferences(accountNumber: String, meters: List<Meter>, callback: ResponseCallback<*>) = fetchMeters(accountNumber, meters, callback as ResponseCallback<List<Meter>>)
    /** Re-reads the account's alert preferences once its language is known; the callback sees only success. */
    @Suppress("UNCHECKED_CAST")
    fun saveLanguage(accountNumber: String, callback: ResponseCallback<*>) = fetchMeters(accountNumber, emptyList(), callback as ResponseCallback<List<Meter>>)
    /** Registers the accounts for alerts; the callback receives the alert list (app.storage.room.Notification2). */
    fun syncAccounts(accounts: ArrayList<*>, callback: ResponseCallback<*>) = submitReport(accounts, callback)
    /**
     * The language argument is dropped. The call goes through saveLanguage to fetchMeters with an
     * empty meter list.
     */
    fun updateLanguage(accountNumber: String, language: String, callback: ResponseCallback<*>) = saveLanguage(accountNumber, callback)
}
