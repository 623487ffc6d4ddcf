/*
 * Renders the guest outage status screen from a view model's state flow. AccountScreen collects
 * the flow and passes the resulting State, the navigation callbacks and the view model to
 * ButtonContentLambda inside AppTheme. ViewStateContent draws one GuestOutageStatusViewState: an
 * account row, a heading and status, an optional restoration time, buttons and an emergency link.
 * User actions leave through onAction. The details dialog is driven by a local boolean that
 * ViewDetailsClick, DismissStateAction and ResetStateAction all receive.
 */
package app.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.billing.nav.ReportOutageNavigation
import app.billing.nav.ViewMapNavigation
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.modalsheet.ButtonSize
import app.modalsheet.ButtonVariant
import app.modalsheet.LinkText
import app.modalsheet.SecondaryButton
import app.modalsheet.AppScaffold as SheetScaffold
import app.modalsheet.titledSheet
import app.modalsheet.ThemedButton
import app.ui.spacing.spacing
import com.draratix.mobile.R
import ui.theme.AppTheme
import app.ui.theme.TextStyles
import app.util.DateFormats

@Composable
fun AccountScreen(
    popBack: () -> Unit,
    reportOutage: ReportOutageNavigation,
    viewOutage: ViewMapNavigation,
    viewModel: GuestOutageStatusViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED. The State object itself is passed
    // on, so reading its value is left to the callee.
    val viewState = viewModel.stateFlow.collectAsStateWithLifecycle()
    // The ButtonContentLambda instance is built and invoked at once, so its content composes
    // inside the theme.
    AppTheme(
        content = { ButtonContentLambda(viewState, popBack, reportOutage, viewOutage, viewModel)() }
    )
}

/**
 * Takes a fully built view state and an action sink. Its only local state is the dialog's
 * visibility, so everything else shown comes from viewState.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ViewStateContent(viewState: GuestOutageStatusViewState, onAction: (ButtonEvent) -> Unit) {
    // Dialog flag: false on first composition and kept across recompositions. The dialog slot
    // composes AlertDialog only while it is true.
    val showSheet = remember { mutableStateOf(false) }
    val backgroundColor = MaterialTheme.colorScheme.background

    // Click wrappers here and on the secondary buttons are remembered with onAction as the key, so
    // a new callback gets a new wrapper instead of keeping the old one.
    SheetScaffold(
        topBar = { scrollBehavior ->
            titledSheet(
                title = stringResource(R.string.guest_outage_title),
                onClick = remember(onAction) { ButtonClickWrapper(onAction) },
                scrollBehavior = scrollBehavior
            )
        },
        bottomBar = { },
        dialog = {
            if (showSheet.value) {
                // Tapping outside the dialog and pressing its button both set the flag back to
                // false.
                AlertDialog(
                    onDismissRequest = remember { DismissStateAction(showSheet) },
                    confirmButton = { DismissButtonContent(showSheet)() },
                    text = { DetailsMessageContent(viewState)() }
                )
            }
        },
        containerColor = backgroundColor,
        content = {
            val account = viewState.account
            if (account == null) {
                // With no account, only this message is shown, so nothing below composes. This
                // also upholds the non-null account that AccountNumberSemantics and
                // AddressSemantics rely on.
                Box(contentAlignment = Alignment.Center) {
                    Text(text = "Error loading")
                }
            } else {
                // Merging descendants makes the number and address a single accessibility node,
                // built from the two content descriptions.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(horizontal = spacing().medium, vertical = spacing().small)
                        .semantics(mergeDescendants = true, properties = NoOpSemantics),
                    horizontalArrangement = Arrangement.spacedBy(spacing().small)
                ) {
                    // A null account number becomes an empty string argument for the format
                    // resource.
                    Text(
                        text = stringResource(R.string.outage_status_account, account.accountNumber.orEmpty()),
                        modifier = Modifier.semantics(properties = AccountNumberSemantics(viewState)),
                        style = TextStyles.accountNumber
                    )
                    // The visible address always ends with three dots. Its spoken description
                    // omits them.
                    Text(
                        text = account.address + "...",
                        modifier = Modifier.semantics(properties = AddressSemantics(viewState)),
                        style = TextStyles.address
                    )
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The factory builds the native icon view when it enters composition, using
                    // the viewState captured at that moment.
                    AndroidView(
                        factory = OutageIconFactory(viewState),
                        modifier = Modifier.padding(top = spacing().extraLarge)
                    )
                    // Heading and status are merged into one accessibility node.
                    Column(
                        modifier = Modifier
                            .padding(top = spacing().large)
                            .semantics(mergeDescendants = true, properties = ClearSemanticsLambda),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val hasOutage = account.hasOutage
                        val hasAreaOutage = viewState.hasAreaOutage
                        // The area heading is chosen only when the account has no outage but the
                        // area does. For example, hasOutage false and hasAreaOutage true gives the
                        // area heading, while hasOutage true gives the normal heading either way.
                        Text(
                            text = stringResource(if (!hasOutage && hasAreaOutage) R.string.outage_status_area_heading else R.string.outage_status_heading),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // An account outage wins over an area outage: (true, any) gives power out,
                        // (false, true) gives area outage, and (false, false) gives power on.
                        Text(
                            text = stringResource(
                                if (hasOutage) R.string.outage_status_power_out else if (hasAreaOutage) R.string.outage_status_area_outage else R.string.outage_status_power_on
                            ),
                            modifier = Modifier.padding(top = spacing().small),
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }
                    // Shown only when the view state asks for it, whatever the outage flags say.
                    if (viewState.showRestorationTime) {
                        Column(
                            modifier = Modifier
                                .padding(top = spacing().medium)
                                .semantics(mergeDescendants = true, properties = EmptySemanticsLambda),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(text = stringResource(R.string.outage_status_restoration_label), style = TextStyles.restorationLabel)
                            // A null estimate leaves this null, so the unknown-restoration string
                            // is shown. Otherwise OUTAGE_FORMAT formats the value in the zone from
                            // DateFormats.zoneId().
                            val restorationTime = account.estimatedRestoration?.let {
                                DateFormats.OUTAGE_FORMAT.withZone(DateFormats.zoneId()).format(it)
                            }
                            Text(
                                text = restorationTime ?: stringResource(R.string.outage_status_restoration_unknown),
                                style = TextStyles.restorationTime
                            )
                        }
                    }
                    // ViewDetailsClick receives the same flag that gates the AlertDialog. The
                    // interaction source is remembered so it survives recomposition.
                    ThemedButton(
                        Modifier.padding(top = spacing().large, bottom = spacing().extraLarge),
                        remember { ViewDetailsClick(showSheet) },
                        ButtonVariant.Primary,
                        null,
                        ButtonSize.Large,
                        true,
                        interactionSource = remember { MutableInteractionSource() }
                    ) { Text(stringResource(R.string.outage_status_view_details)) }
                    HorizontalDivider()
                    // Both secondary buttons route their clicks into onAction. The first uses
                    // ReportedOutageRowContent as its label.
                    SecondaryButton(
                        modifier = Modifier.padding(start = spacing().medium),
                        onClick = remember(onAction) { ClickEventInvoker(onAction) },
                        size = ButtonSize.Small,
                        content = { Row { ReportedOutageRowContent(viewState).run { Content() } } }
                    )
                    SecondaryButton(
                        modifier = Modifier.padding(start = spacing().medium),
                        onClick = remember(onAction) { DismissEventInvoker(onAction) },
                        size = ButtonSize.Small,
                        content = { Text(stringResource(R.string.outage_card_report_outage)) }
                    )
                    HorizontalDivider()
                    // The URI handler is a composition local, so it is read here in composable
                    // scope and passed to PhoneDialHandler.
                    val uriHandler = LocalUriHandler.current
                    LinkText(
                        text = stringResource(R.string.outage_status_emergency),
                        modifier = Modifier.padding(horizontal = spacing().medium, vertical = spacing().large),
                        style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurface),
                        onClick = PhoneDialHandler(uriHandler)
                    )
                }
            }
        }
    )
}
