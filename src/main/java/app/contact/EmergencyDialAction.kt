/*
 * Click handler object that dials a number through the given UriHandler and then logs the
 * emergency analytics event; ContactHeader uses it as onClick.
 */
package app.contact

import androidx.compose.ui.platform.UriHandler
import analytics.Analytics
import app.binding.AnalyticsEvent
import kotlin.jvm.functions.Function0

internal class EmergencyDialAction(
    val uriHandler: UriHandler,
    val phoneNumber: String
) : () -> Unit {
    override operator fun invoke() {
        uriHandler.openUri("tel:" + phoneNumber)
        Analytics.logEvent(AnalyticsEvent.emergency_number)
    }
}
