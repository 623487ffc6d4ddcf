/*
 * Renders a row with the reported-outage label and, when a report time exists, a formatted
 * subtitle beside it. Content is an extension on RowScope, so it can only be called inside a row.
 */
package app.account.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.util.DateFormats
import com.draratix.mobile.R

/** Row content for reported outage status */

internal class ReportedOutageRowContent(private val state: GuestOutageStatusViewState) {

    @Composable
    fun RowScope.Content() {

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.lbl_notify_reported))
            // With no report instant, only the label is shown.
            state.reportedOutage?.also { reportedAt ->

                // The instant is formatted in the utility's zone, as the restoration time is.
                val date = DateFormats.OUTAGE_FORMAT.withZone(DateFormats.zoneId())
                val subtitleText = "Reported ${date.format(reportedAt)}"

                // The subtitle uses the muted variant colour and the smaller label style.
                Text(text = subtitleText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}
