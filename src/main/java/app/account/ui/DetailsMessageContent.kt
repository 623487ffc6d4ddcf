/*
 * Shows the account's outage details, or a fixed sentence when the account or its details are
 * null.
 */
package app.account.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class DetailsMessageContent(private val viewState: GuestOutageStatusViewState) {
    @Composable
    operator fun invoke() {
        Text(text = viewState.account?.outageDetails ?: "No details available at this time.")
    }
}
