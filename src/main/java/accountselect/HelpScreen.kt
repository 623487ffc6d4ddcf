/*
 * Builds the account-selection screen: a scaffold whose close icon emits NavigateUp, a bottom
 * button backed by CopyAction, a header with a four-segment step indicator, and a radio list of
 * distinct account numbers. HelpRoute collects the view model's uiState and forwards every
 * AccountSelectAction to viewModel.onEvent along with the two navigation objects. Selection makes
 * a round trip: a radio click runs SelectItemAction, which emits SelectAccount; the view model
 * then publishes a new state, and the radio rows and dropdown hint recompose from its
 * selectedAccount.
 */
package accountselect

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.billing.nav.PopToPaymentRouteAction as ScreenRecordingRealmProxy
import app.billing.nav.ProfileWebviewLauncher as ScreenshotRealmProxy
import app.modalsheet.AppScaffold
import app.ui.AppTopBar
import app.ui.NavigationIcon as TopBarIcon
import androidx.hilt.navigation.compose.hiltViewModel
import com.draratix.mobile.R
import ui.dimens.spacing as Dimens
import ui.theme.AppTheme
import app.theme.AppTypography

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun HelpScreen(
    viewState: RegistrationAccountPickerViewState,
    onEvent: (AccountSelectAction) -> Unit,
) {
    val context = LocalContext.current
    // The bottom button is always enabled; the no-selection case is handled inside CopyAction,
    // which shows a message instead of emitting Continue. A new CopyAction is built each time the
    // bottom bar composes, so it holds the current viewState.
    AppScaffold(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.account_select_title),
                onNavigationClick = { onEvent(AccountSelectAction.NavigateUp) },
                navigationIcon = TopBarIcon.CLOSE,
                scrollBehavior = it,
            )
        },
        bottomBar = {
            BottomActionButton(
                enabled = true,
                onClick = CopyAction(viewState = viewState, onEvent = onEvent, context = context),
            ) {
                Text(text = stringResource(R.string.copy_account))
            }
        },
        scrollable = false,
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        Column(
            modifier = Modifier.padding(
                start = Dimens.large,
                top = Dimens.large,
                end = Dimens.large,
            ),
        ) {
            // Step indicator: the first of four segments is highlighted
            Row(horizontalArrangement = Arrangement.spacedBy(Dimens.medium)) {
                StepSegment(color = MaterialTheme.colorScheme.primary)
                // The other three segments keep the default outlineVariant color, and with weight
                // 1f each the four split the row width equally.
                StepSegment()
                StepSegment()
                StepSegment()
            }
            Row(
                modifier = Modifier.padding(top = Dimens.medium),
                horizontalArrangement = Arrangement.spacedBy(Dimens.small),
            ) {
                Text(
                    text = stringResource(R.string.access_header),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTypography.titleLarge,
                )
                Text(
                    text = stringResource(R.string.access_subheader),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = AppTypography.titleMedium,
                )
            }
            Text(
                text = stringResource(R.string.account_select_description),
                modifier = Modifier.padding(top = Dimens.extraLarge, bottom = Dimens.large),
                color = MaterialTheme.colorScheme.onBackground,
                style = AppTypography.bodyMedium,
            )
        }
        Column {
            // Accounts grouped by account number, rebuilt when the account list changes
            val groups = remember(viewState.accounts) {
                // groupBy keeps keys in first-seen order, so accounts numbered A, B, A give {A:
                // [first, third], B: [second]} and the list shows A then B. The remember key is
                // compared by equality, so an equal new list keeps the old map.
                mutableStateOf(viewState.accounts.groupBy { it.accountNumber })
            }
            // Weight 1f gives the list the height left in the column, which keeps the hint below
            // it in view.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Each distinct account number gets one row, and every row's SelectItemAction
                // reads the same remembered groups state.
                items(groups.value.keys.toList()) { key ->
                    val onSelect = SelectItemAction(onEvent, key, groups)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The match is on accountNumber, not on the exact entry, so picking any
                        // entry of a group marks that group's row; a null selection marks no row.
                        RadioButton(
                            selected = viewState.selectedAccount?.accountNumber == key,
                            onClick = onSelect,
                        )
                        Text(text = key)
                    }
                }
            }
            // Shown when the selected account number has more than one entry
            AnimatedVisibility(
                visible = (groups.value[viewState.selectedAccount?.accountNumber]?.size ?: 0) > 1,
            ) {
                // With no selection the lookup key is null, the map returns null and the size
                // falls back to 0, which hides the hint; a selected number with two entries gives
                // size 2 and shows it.
                Text(
                    text = stringResource(R.string.select_from_dropdown),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
fun HelpRoute(
    composableScope: ScreenRecordingRealmProxy,
    viewConnector: ScreenshotRealmProxy,
    viewModel: AccountSelectViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so state read here may lag until the
    // screen is visible again.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    AppTheme {
        // Every action is wrapped with composableScope and viewConnector, so HelpScreen itself
        // never needs the navigation objects.
        HelpScreen(
            viewState = state,
            onEvent = { viewModel.onEvent(it, composableScope, viewConnector) },
        )
    }
}

@Composable
fun RowScope.StepSegment(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
    height: Dp = 4.dp,
) {
    // The weight call needs the RowScope receiver, so StepSegment can be placed only inside a Row.
    Canvas(modifier = modifier.weight(1f).height(height)) {
        // A corner radius of half the height rounds the ends fully: the default 4.dp height gives
        // a 2.dp radius.
        drawRoundRect(color = color, cornerRadius = CornerRadius(height.toPx() / 2))
    }
}
