/*
 * Draws the terms screen from the view state and sends user actions to the handler as events.
 * TermsRoute collects the view model's state, so stored-setting changes and toggles reach the
 * screen through TermsViewState, while clicks go out through TermsEventHandler. While enabled is
 * true, the top bar has no back icon and the bottom bar shows the accept row and the Continue
 * button. Once the stored flag reads true, enabled turns false: the bottom bar is empty and a back
 * icon appears.
 */
package app.terms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dimens.dimens
import ui.theme.AppTheme
import app.theme.AppTypography
import app.modalsheet.AppScaffold
import app.ui.AppSwitch
import app.ui.AppTopBar
import app.ui.NavigationIcon
import app.modalsheet.PrimaryPillButton
import com.draratix.mobile.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TermsScreen(
    viewState: TermsViewState,
    handler: TermsEventHandler,
) {
    AppScaffold(
        topBar = { scrollBehavior ->
            AppTopBar(
                title = stringResource(R.string.terms_and_conditions),
                onNavigationClick = remember(handler) { NavigateUpAction(handler) },
                navigationIcon = if (viewState.enabled) NavigationIcon.NONE else NavigationIcon.BACK,
                scrollBehavior = scrollBehavior,
            )
        },
        bottomBar = {
            // The accept controls are only shown while the terms still need accepting.
            if (viewState.enabled) {
                Column(
                    modifier = Modifier.background(MaterialTheme.colorScheme.surface),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    HorizontalDivider(modifier = Modifier.padding(bottom = dimens().medium))
                    // The whole row acts as the switch, with no ripple. Its click lambda is keyed
                    // on viewState, so it always flips the current accepted value: with accepted
                    // false, a tap sends AcceptTerms(true), acceptedFlow becomes true, the state
                    // re-emits and Continue becomes enabled.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = dimens().medium)
                            .minimumInteractiveComponentSize()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                role = Role.Switch,
                                onClick = remember(handler, viewState) { ToggleAcceptLambda(handler, viewState) },
                            ),
                        horizontalArrangement = Arrangement.spacedBy(dimens().medium),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.terms_accept),
                            modifier = Modifier.weight(1f),
                            style = AppTypography.body,
                        )
                        // With no change callback, the switch only shows the state, and taps are
                        // handled by the row's click handler.
                        AppSwitch(checked = viewState.accepted, onCheckedChange = null)
                    }
                    // Enabled only once the user has toggled acceptance on; a click stores
                    // acceptance and then navigates up.
                    PrimaryPillButton(
                        modifier = Modifier.padding(dimens().medium),
                        checked = false,
                        onClick = remember(handler) { ContinueAction(handler) },
                        enabled = viewState.accepted,
                        content = pillButtonLambda,
                    )
                }
            }
        },
        content = { webViewLambda() },
    )
}

@Composable
fun TermsRoute(
    navigateUp: () -> Unit,
    viewModel: TermsViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, which lets the state's five-second
    // sharing timeout apply.
    val state by viewModel.state.collectAsStateWithLifecycle()
    AppTheme {
        // A new handler is built on each recomposition, which also renews the callbacks remembered
        // against the handler.
        TermsScreen(state, TermsEventHandler(navigateUp, viewModel))
    }
}
