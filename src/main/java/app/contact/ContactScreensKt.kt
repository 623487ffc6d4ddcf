/*
 * Composable pieces of a contact screen that turn string resources into rows and cards. Tapping a
 * row or card hands a tel: or web URI to the composition's UriHandler, and some taps also log an
 * analytics event. NavigateUpButton is the entry point: it themes a scaffold with a back button
 * and stacks ContactHeader over ContactCardBody. ContactCardBody delegates to CustomerServiceCard,
 * which in turn uses ContactItem and ContactFooter. No state is kept beyond remembered interaction
 * sources and the scroll state.
 */
package app.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import analytics.Analytics
import app.binding.AnalyticsEvent
import app.ui.scaffold.ScreenScaffold
import com.draratix.mobile.R
import app.ui.spacing.spacing
import ui.theme.AppTheme
import app.ui.theme.BodyTextStyle
import app.ui.theme.LinkTextStyle
import app.ui.theme.TitleTextStyle

/**
 * Draws one row with the title at the start edge and the tappable number pushed to the end by
 * SpaceBetween. The subtitle is also the dialled number and is appended to tel: with no
 * reformatting, so a subtitle of 5550100 yields the URI tel:5550100.
 */
@Composable
fun ContactItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    event: Enum<*>
) {
    val uriHandler = LocalUriHandler.current
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = spacing().medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = BodyTextStyle
        )
        Text(
            text = subtitle,
            modifier = Modifier
                .minimumInteractiveComponentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = {
                        uriHandler.openUri("tel:" + subtitle)
                        Analytics.logEvent(event)
                    }
                ),
            color = MaterialTheme.colorScheme.primary,
            style = LinkTextStyle
        )
    }
}

/**
 * Icon that opens an arbitrary URL and logs the given event.
 */
@Composable
fun ContactLink(
    url: String,
    painter: Painter,
    contentDescription: String,
    event: Enum<*>
) {
    // A blank url (empty or whitespace only) draws nothing at all, so callers can pass optional
    // links without checking them first.
    if (url.isBlank()) return
    val uriHandler = LocalUriHandler.current
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    uriHandler.openUri(url)
                    Analytics.logEvent(event)
                }
            )
            .padding(spacing().medium)
            .size(24.dp)
    )
}

/**
 * Card whose header text dials the emergency number; EmergencyDialAction holds the click logic,
 * which opens the URI and then logs the emergency event.
 */
@Composable
fun ContactHeader(modifier: Modifier) {
    val uriHandler = LocalUriHandler.current
    OutlinedCard(
        modifier = modifier,
        colors = CardDefaults.outlinedCardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        // Resolved here during composition because stringResource is composable and cannot be
        // called from inside the click callback.
        val emergencyNumber = stringResource(R.string.emergency_number)
        Row(modifier = Modifier.fillMaxWidth()) {
            // A new EmergencyDialAction is built on each recomposition, capturing the current
            // handler and number.
            Text(
                text = stringResource(R.string.contact_header),
                modifier = Modifier.clickable(onClick = EmergencyDialAction(uriHandler, emergencyNumber))
            )
        }
    }
}

/**
 * Shows the footer text followed by whatever socialIconsComposable emits, laid out in a FlowRow.
 * At most five items fit in a row, extra items wrap onto a new row spaced by medium spacing, and
 * SpaceBetween spreads each row across the full width.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContactFooter(modifier: Modifier = Modifier) {
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(spacing().medium),
        maxItemsInEachRow = 5
    ) {
        Text(text = stringResource(R.string.contact_footer))
        socialIconsComposable()
    }
}

/**
 * Card wrapper around CustomerServiceCard. showPrimary is passed as its showBusiness flag and
 * showSecondary as showTty, so these flags add the business and TTY rows.
 */
@Composable
fun ContactCardBody(
    modifier: Modifier,
    showPrimary: Boolean,
    showSecondary: Boolean
) {
    val uriHandler = LocalUriHandler.current
    OutlinedCard(
        modifier = modifier,
        colors = CardDefaults.outlinedCardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        // OutlinedCard's content lambda is a ColumnScope, which is what allows the ColumnScope
        // extension CustomerServiceCard to be called here.
        CustomerServiceCard(showPrimary, showSecondary)
    }
}

/**
 * Text-only variant of the contact card. Each flag independently adds one element, in the fixed
 * order title, subtitle, business, TTY, call link.
 */
@Composable
fun ContactCardsSection(
    modifier: Modifier,
    showPrimary: Boolean,
    showSecondary: Boolean,
    showBusiness: Boolean,
    showTty: Boolean,
    showCallAction: Boolean
) {
    val uriHandler = LocalUriHandler.current
    OutlinedCard(
        modifier = modifier,
        colors = CardDefaults.outlinedCardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(modifier = Modifier.padding(spacing().medium)) {
            if (showPrimary) {
                Text(text = stringResource(R.string.contact_title), style = TitleTextStyle)
            }
            if (showSecondary) {
                Text(text = stringResource(R.string.contact_subtitle), style = BodyTextStyle)
            }
            // Business and TTY each draw their own divider first. With both on there are two
            // dividers; with only the title flags on there are none.
            if (showBusiness) {
                HorizontalDivider()
                Text(text = stringResource(R.string.customer_service_business_title), style = BodyTextStyle)
            }
            if (showTty) {
                HorizontalDivider()
                Text(text = stringResource(R.string.customer_service_tty_title), style = BodyTextStyle)
            }
            if (showCallAction) {
                // The call link reuses the business subtitle string as its number and, unlike
                // ContactItem, logs no analytics event.
                val phoneNumber = stringResource(R.string.customer_service_business_subtitle)
                Text(
                    text = phoneNumber,
                    modifier = Modifier.clickable { uriHandler.openUri("tel:" + phoneNumber) },
                    style = LinkTextStyle
                )
            }
        }
    }
}

/**
 * Builds the whole contact screen inside AppTheme: a scaffold whose back arrow calls navigateUp, a
 * title from contact_header, and a scrolling column of cards.
 */
@Composable
fun NavigateUpButton(navigateUp: () -> Unit) {
    AppTheme {
        // In the content column, verticalScroll comes before padding, so the padding scrolls along
        // with the content instead of staying fixed at the edges.
        ScreenScaffold(
            navigationIcon = {
                IconButton(onClick = navigateUp) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.abc_action_bar_up_description))
                }
            },
            title = { Text(text = stringResource(R.string.contact_header)) },
            containerColor = MaterialTheme.colorScheme.background,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(spacing().medium),
                    verticalArrangement = Arrangement.spacedBy(spacing().medium)
                ) {
                    ContactHeader(Modifier.fillMaxWidth())
                    // Passing true for both flags makes CustomerServiceCard show its business and
                    // TTY rows.
                    ContactCardBody(Modifier.fillMaxWidth(), showPrimary = true, showSecondary = true)
                }
            }
        )
    }
}
