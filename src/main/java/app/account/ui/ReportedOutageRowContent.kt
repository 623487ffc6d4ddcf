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
import java.time.ZoneId

/** Row content for reported outage status */

internal class ReportedOutageRowContent(private val state: GuestOutageStatusViewState) {

    @Composable
    fun RowScope.Content() {

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.lbl_notify_reported))
            // The subtitle appears only when a report time exists; otherwise the row shows just
            // the label.
            state.reportedOutage?.also { reportedAt ->

                val date = DateFormats.OUTAGE_FORMAT.withZone(ZoneId.systemDefault())
                // The instant is formatted in the device's current time zone, so the shown time
                // follows the user's locale settings.
                val subtitleText = "Reported ${date.format(reportedAt)}"

                Text(text = subtitleText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}
