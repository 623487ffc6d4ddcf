package app.service

import app.billing3.Credentials
import app.binding.SurveyRequest
import app.alerts.LanguageCallback
import app.survey.SurveyCallback
import app.report.NotificationSettingsListener
import app.report.NotificationUpdateListener
import app.billing3.Meter
import java.util.ArrayList

/**
 * Report API.
 */
interface ReportApi {
	 /**
	  * Report, survey and notification calls. Results come back only through the listener
	  * arguments.
	  */
	 fun sendReport(type: String, token: NotificationUpdateListener)
     /**
      * This call takes no callback, so the caller gets no result from it.
      */
     fun deleteReport(accountNumber: String, id: String)
	 fun fetchMeters(requestUrl: String, meters: List<Meter>, token: ResponseCallback<List<Meter>>)
     fun updateNotifications(accountNumber: String, position: String, channels: NotificationSettingsListener)
	 fun submitReport(req: ArrayList<*>, callback: SurveyCallback)
     fun setLanguage(lang: String, callback: LanguageCallback)
	 fun fetchCredentials(callback: ResponseCallback<Credentials>)
	 /**
	  * This call has no callback either.
	  */
	 fun submitSurvey(securityData: SurveyRequest)
}
