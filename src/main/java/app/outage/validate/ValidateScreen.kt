/*
 * Connects the outage lookup sheet to its view model and lays it out. ValidateRoute gets the model
 * through Hilt's assisted factory, collects its state, and hands that state to ValidateScreen
 * inside AppTheme, with submitAction as the event sink. ValidateScreen fills the four slots of
 * ComposeHost.Render from the same state and sink, so every part of the sheet redraws from one
 * snapshot.
 */
package app.outage.validate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.modalsheet.ComposeHost
import ui.theme.AppTheme
import app.billing.nav.CloseOutageAction
import app.billing.nav.UnauthenticatedOutageRoute
import app.billing.nav.SetOutageEnabledAction

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ValidateScreen(
    viewState: ValidateViewState,
    route: CloseOutageAction,
    onAction: (DialogEvent) -> Unit,
) {
    val sheetState = rememberModalBottomSheetState()
    // Remembered here so the main content and the footer share one submitting flag; it survives
    // recomposition but not leaving the composition.
    val isSubmitting = remember { mutableStateOf(false) }

    ComposeHost.Render(
        mainContent = { MainContent(sheetState, viewState, onAction, isSubmitting) },
        footerContent = { ValidateContent(viewState, onAction, isSubmitting) },
        errorMessageContent = { ErrorMessageContent(viewState, onAction)() },
        dialogVerticalOffset = { ActionDialogContent(route)(it) },
    )
}

@Composable
fun ValidateRoute(
    route: CloseOutageAction,
    navigator: UnauthenticatedOutageRoute,
    navigation: SetOutageEnabledAction,
    viewModel: ValidateViewModel = hiltViewModel<ValidateViewModel, ValidateViewModel.ViewModelFactory> { factory ->
        factory.create(navigator, navigation)
    },
) {
    // the model outlives a turned phone's screen: Verify goes on by this screen's navigation, not the old one's
    SideEffect { viewModel.navigator = navigator; viewModel.navigation = navigation }
    // Collecting keeps the model's WhileSubscribed state flow running; before any new emission,
    // this reads the flow's current value.
    val viewState: ValidateViewState by viewModel.state.collectAsState()
    AppTheme {
        ValidateScreen(viewState, route, viewModel::submitAction)
    }
}
