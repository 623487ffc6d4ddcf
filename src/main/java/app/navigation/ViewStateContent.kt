package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// Renders the screen for the current view state, sending events to the view model
@Composable
fun ViewStateContent(
    viewState: State<NewsViewState>,
    onNavigateUp: () -> Unit,
    viewModel: NewsViewModel
) {
    // A new handler is built on each recomposition, so anything keyed on it is recreated too.
    ScreenContent(
        viewState = viewState.value,
        onNavigateUp = EventHandler(onNavigateUp, viewModel),
    )
}
