/*
 * Draws the guest outage account picker and connects it to its view model. The outer composable
 * gets the view model through Hilt, passing the outage action to the factory, and keeps that
 * action current after recreation. It then collects state with the lifecycle and hands it to the
 * stateless AccountPickerScreen. That screen switches between a single-account layout showing
 * short addresses and a multi-account layout showing number and address, with a pinned header
 * whose columns match the rows. Taps become AccountPickerEvent values, and showError opens a
 * dialog whose buttons send DismissDialog.
 */
package O5

import ui.theme.AppTheme
import com.draratix.mobile.R as AppStrings
import androidx.navigation.NavController
import app.modalsheet.AppScaffold
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.dimens.spacing
import app.billing.nav.UnauthenticatedOutageAction

/**
 * The opt-ins cover the stickyHeader in the list below and the Material 3 components used here.
 */
@OptIn(ExperimentalFoundationApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun AccountPickerScreen(
    viewState: OutageState,
    onEvent: AccountPickerEventHandler
) {
    // All entries share one account number: show a single wide column instead of two
    val singleAccount = remember(viewState.accounts) {
        // Counts distinct account numbers: entries A, A, A give 1, so true; A, B give 2, so false;
        // an empty list gives 0, so false. Entries whose numbers are all null collapse into one
        // null key and also count as 1.
        viewState.accounts.distinctBy { it.accountNumber }.size == 1
    }
    // Scrolling is turned off at the scaffold level while the content holds a LazyColumn that
    // scrolls itself.
    AppScaffold(
        topBar = { AccountPickerTopBar(singleAccount, onEvent) },
        bottomBar = { AccountPickerBottomBar(viewState, onEvent) },
        scrollable = false,
        dialog = {
            if (viewState.showError) {
                // Dismissing outside and pressing OK both send DismissDialog. remember(onEvent)
                // keeps one lambda until the handler changes.
                AlertDialog(
                    onDismissRequest = remember(onEvent) { { onEvent(AccountPickerEvent.DismissDialog) } },
                    confirmButton = {
                        TextButton(onClick = { onEvent(AccountPickerEvent.DismissDialog) }) {
                            // The platform's own OK string, so no app resource is needed.
                            Text(stringResource(android.R.string.ok))
                        }
                    },
                    title = { Text(stringResource(AppStrings.string.outage_account_picker_error_title)) },
                    text = { Text(stringResource(AppStrings.string.outage_account_picker_error_message)) },
                )
            }
        },
    ) {
        // The intro text follows the same single-account decision as the columns.
        Text(
            text = stringResource(if (singleAccount) AppStrings.string.outage_picker_intro_premise else AppStrings.string.outage_picker_intro_account),
            modifier = Modifier.padding(spacing.medium),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
        // One pinned header, then one item per account.
        LazyColumn {
            // Stays at the top while rows scroll beneath it.
            stickyHeader {
                ProvideTextStyle(MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurface)) {
                    // The surface background hides rows scrolling under the pinned header.
                    Column(
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.surface)
                            .padding(start = spacing.medium)
                    ) {
                        // Weights match the rows below. With a single account, the middle cell
                        // takes 3 of 4 parts and the status takes 1. Otherwise the two middle
                        // cells and the status take a third each.
                        Row(
                            modifier = Modifier.padding(vertical = spacing.small),
                            horizontalArrangement = Arrangement.spacedBy(spacing.small),
                        ) {
                            // The fixed width matches the RadioButton cell in each row, so the
                            // labels line up above their columns.
                            Text(stringResource(AppStrings.string.outage_screen_header), Modifier.width(spacing.large))
                            if (singleAccount) {
                                Text(stringResource(AppStrings.string.outage_screen_loading_action), Modifier.weight(3f))
                            } else {
                                Text(stringResource(AppStrings.string.outage_screen_error_title), Modifier.weight(1f))
                                Text(stringResource(AppStrings.string.outage_screen_error_action), Modifier.weight(1f))
                            }
                            Text(stringResource(AppStrings.string.outage_screen_error_hint), Modifier.weight(1f))
                        }
                        HorizontalDivider(modifier = Modifier.padding(start = spacing.large + 6.dp))
                    }
                }
            }
            // Items carry no key, so the list tells them apart by position.
            for (account in viewState.accounts) {
                item {
                    ProvideTextStyle(MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.onSurface)) {
                        // clickable comes before padding, so the padded area also takes the tap.
                        // The tap sends the account id, which the view model writes into the
                        // shared query.
                        Row(
                            modifier = Modifier
                                .clickable { onEvent(AccountPickerEvent.AccountSelected(account.id)) }
                                .padding(vertical = spacing.medium)
                                .padding(start = spacing.medium),
                            horizontalArrangement = Arrangement.spacedBy(spacing.small),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // With onClick null, the button only shows the state and the row
                            // handles taps. A null selectedAccount leaves every button unchecked.
                            RadioButton(
                                selected = viewState.selectedAccount?.id == account.id,
                                onClick = null,
                                modifier = Modifier.width(spacing.large),
                            )
                            if (singleAccount) {
                                // A null or blank short address shows as empty. Otherwise an
                                // ellipsis is appended, so "12 Elm" shows as "12 Elm…".
                                Text(
                                    account.shortAddress?.takeUnless { it.isBlank() }?.plus("\u2026").orEmpty(),
                                    Modifier.weight(3f)
                                )
                            } else {
                                // Null fields show as empty text, keeping each cell's width.
                                Text(account.accountNumber.orEmpty(), Modifier.weight(1f), fontWeight = FontWeight.Bold)
                                Text(account.address.orEmpty(), Modifier.weight(1f))
                            }
                            // Status stays in the last column in both layouts, matching the
                            // header.
                            Text(account.newStatus.orEmpty(), Modifier.weight(1f))
                        }
                        HorizontalDivider(modifier = Modifier.padding(start = spacing.large + 22.dp))
                    }
                }
            }
        }
    }
}

/**
 * The creation callback runs only when the view model is first created for this owner. Later
 * outage actions reach it through the SideEffect below.
 */
@Composable
fun GuestOutageAccountPickerScreen(
    navController: NavController,
    outageAction: UnauthenticatedOutageAction,
    viewModel: GuestOutageAccountPickerViewModel =
        hiltViewModel<GuestOutageAccountPickerViewModel, GuestOutageAccountPickerViewModel.Factory>(
            creationCallback = remember(outageAction) {
                { factory: GuestOutageAccountPickerViewModel.Factory -> factory.create(outageAction) }
            }
        )
) {
    // the model outlives a turned phone's screen: Continue goes on by this screen's navigation, not the old one's
    SideEffect { viewModel.account = outageAction }
    // Collects only while the lifecycle is at least started. After that stops, the state flow's
    // five-second window decides when its upstream stops.
    val state by viewModel.state.collectAsStateWithLifecycle()
    AppTheme {
        // The handler is rebuilt on each recomposition from the current navController and view
        // model.
        AccountPickerScreen(
            viewState = state,
            onEvent = AccountPickerEventHandler(navController, viewModel)
        )
    }
}
