/*
 * Lays out the customer service card's contents as one column. It holds an info header row, a
 * full-width divider, the residential ContactItem that is always present, optional business and
 * TTY ContactItems each preceded by an inset divider, and finally ContactFooter. Each ContactItem
 * carries its own analytics event, so tapping a number dials it and logs the matching event.
 * Because it is a ColumnScope extension, it can only be called inside a column-scoped parent such
 * as an OutlinedCard's content.
 */
package app.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.binding.AnalyticsEvent
import app.ui.spacing.spacing
import app.ui.theme.BodyTextStyle
import app.ui.theme.TitleTextStyle
import com.draratix.mobile.R

// Content of the customer service card; business and TTY rows are optional.
@Composable
internal fun ColumnScope.CustomerServiceCard(
    showBusiness: Boolean,
    showTty: Boolean
) {
    Column(modifier = Modifier.padding(bottom = spacing().small)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .minimumInteractiveComponentSize()
                .padding(spacing().medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.customer_service_info_title),
                style = TitleTextStyle
            )
            // Read during composition so the semantics lambda can use it. It replaces the visible
            // info text as what accessibility services announce, and mergeDescendants set to false
            // keeps this node separate from the row.
            val infoDescription = stringResource(R.string.customer_service_info_description)
            Text(
                text = stringResource(R.string.customer_service_info),
                modifier = Modifier.semantics(mergeDescendants = false) { contentDescription = infoDescription },
                style = BodyTextStyle
            )
        }
        HorizontalDivider()
        ContactItem(
            title = stringResource(R.string.customer_service_residential_title),
            subtitle = stringResource(R.string.customer_service_residential_subtitle),
            event = AnalyticsEvent.customer_service_residential
        )
        // Optional rows use dividers inset by medium spacing at the start, unlike the full-width
        // divider under the header. With both flags false, the residential row is followed
        // directly by the footer.
        if (showBusiness) {
            HorizontalDivider(modifier = Modifier.padding(start = spacing().medium))
            ContactItem(
                title = stringResource(R.string.customer_service_business_title),
                subtitle = stringResource(R.string.customer_service_business_subtitle),
                event = AnalyticsEvent.customer_service_business
            )
        }
        if (showTty) {
            HorizontalDivider(modifier = Modifier.padding(start = spacing().medium))
            ContactItem(
                title = stringResource(R.string.customer_service_tty_title),
                subtitle = stringResource(R.string.customer_service_tty_subtitle),
                event = AnalyticsEvent.customer_service_tty_ttd
            )
        }
        ContactFooter()
    }
}
