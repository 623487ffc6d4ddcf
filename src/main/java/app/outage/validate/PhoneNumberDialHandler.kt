/*
 * When a phone entry is tapped, logs an analytics event chosen by the digits in its title, then
 * opens its subtitle as a URI.
 */
package app.outage.validate

import androidx.compose.ui.platform.UriHandler
import app.binding.AnalyticsEvent as OutageActionClickListener
import analytics.Analytics
import app.modalsheet.TextPair

class PhoneNumberDialHandler(private val navigator: UriHandler) : (TextPair) -> Unit {
    override fun invoke(it: TextPair) {
        // All non-digits are removed first, so spaces, dashes or parentheses in the title don't
        // affect matching. A title matching none of the listed numbers logs nothing.
        when (Regex("[^\\d]").replace(it.title, "")) {
            "18005550101" -> Analytics.logEvent(OutageActionClickListener.phone_number_main)
            "18005550102" -> Analytics.logEvent(OutageActionClickListener.phone_number_emergency_electric)
            "18005550103" -> Analytics.logEvent(OutageActionClickListener.phone_number_emergency_gas)
            "18005550104" -> Analytics.logEvent(OutageActionClickListener.phone_number_main)
            "18005550105" -> Analytics.logEvent(OutageActionClickListener.phone_number_main)
        }
        // This runs whether or not an event was logged.
        navigator.openUri(it.subtitle)
    }
}
