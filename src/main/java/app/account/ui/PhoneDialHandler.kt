/*
 * Logs an analytics event for recognised phone numbers, then opens the selected entry's subtitle
 * as a URI.
 */
package app.account.ui

import androidx.compose.ui.platform.UriHandler
import analytics.Analytics
import app.binding.AnalyticsEvent
import app.modalsheet.TextPair

/** Click handler that logs known phone numbers and passes the selected entry on */

internal class PhoneDialHandler(private val callback: UriHandler) : (TextPair) -> Unit {

    override fun invoke(textPair: TextPair) {

        // Non-digit characters are stripped so that spacing or punctuation in the title does not
        // affect the match.
        textPair.title.replace("""[^\d]""".toRegex(), "").also {

            // Several numbers share the main event; a number that matches none logs nothing.
            when (it) {
                "15550100001" -> Analytics.logEvent(AnalyticsEvent.phone_number_main)
                "15550100005" -> Analytics.logEvent(AnalyticsEvent.phone_number_main)
                "15550100002" -> Analytics.logEvent(AnalyticsEvent.phone_number_emergency_electric)
                "15550100003" -> Analytics.logEvent(AnalyticsEvent.phone_number_emergency_gas)
                "15550100004" -> Analytics.logEvent(AnalyticsEvent.phone_number_main)
            }
        }

        // The URI is opened whether or not an event was logged.
        callback.openUri(textPair.subtitle)
    }
}
