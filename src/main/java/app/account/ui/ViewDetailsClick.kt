/*
 * Click action that reveals details by setting the shared visibility state, then logs a
 * view-details event.
 */
package app.account.ui

import androidx.compose.runtime.MutableState
import analytics.Analytics
import app.binding.AnalyticsEvent

/** Click event lambda for view details action */

internal class ViewDetailsClick(
    private val detailsVisible: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        detailsVisible.value = true
        Analytics.logEvent(AnalyticsEvent.view_details)
    }
}
