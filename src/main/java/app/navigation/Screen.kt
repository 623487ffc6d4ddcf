/*
 * Builds the updates screen: NavigationScreen collects the view model's state with lifecycle
 * awareness and themes it, and ScreenContent draws a scaffold with a top bar, the refreshable list
 * and a bottom sheet. The callback named onNavigateUp in ScreenContent receives every event,
 * refresh included. One remembered index is shared: list cards set it, and the sheet reads it and
 * clears it.
 */
package app.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.modalsheet.AppScaffold
import app.ui.AppTopBar
import com.draratix.mobile.R
import ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenContent(viewState: NewsViewState, onNavigateUp: (NavEvent) -> Unit) {
    // Starts at -1, so getOrNull returns null and no sheet shows until a card is clicked; clicking
    // index 2 opens updates[2].
    val navIconSlot = remember { mutableIntStateOf(-1) }
    AppScaffold(
        topBar = { scrollBehavior ->
            AppTopBar(
                title = stringResource(R.string.updates_title),
                onNavigationClick = remember(onNavigateUp) { NavigateUpAction(onNavigateUp) },
                scrollBehavior = scrollBehavior,
            )
        },
        bottomBar = {},
        scrollable = false,
        dialog = {
            viewState.updates.getOrNull(navIconSlot.intValue)?.let { item ->
                ModalBottomSheet(onDismissRequest = remember { ClearSelectionAction(navIconSlot) }) {
                    // If the list shrinks below the stored index, getOrNull yields null and the
                    // sheet disappears without the index being reset.
                    SheetContent(item)
                }
            }
        },
        content = {
            PullToRefreshContent(viewState, navIconSlot, onNavigateUp)
        },
    )
}

@Composable
fun NavigationScreen(navigateUp: () -> Unit, viewModel: NewsViewModel = hiltViewModel()) {
    val viewState = viewModel.state.collectAsStateWithLifecycle()
    AppTheme {
        ViewStateContent(
            viewState = viewState,
            onNavigateUp = navigateUp,
            viewModel = viewModel,
        )
    }
}
