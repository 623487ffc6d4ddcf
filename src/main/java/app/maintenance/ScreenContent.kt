/*
 * Renders MaintenanceFullScreen from the current view state and routes the actions it emits. Skip
 * and ContactUs navigate directly, and any other action, such as Reload, is passed to the view
 * model through submitAction.
 */
package app.maintenance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.billing.nav.NavigateToPrimaryRouteAction
import app.billing.nav.NavigateToRouteLAction
import kotlinx.coroutines.launch

@Composable
fun ScreenContent(
    state: State<MaintenanceFullViewState>,
    navigateToScreenAction: NavigateToRouteLAction,
    navigateToFragmentAction: NavigateToPrimaryRouteAction,
    onAction: MaintenanceFullViewModel,
) = MaintenanceFullScreen(
    viewState = state.value,
) {
    // Skip goes through the NavigateToRouteLAction, and ContactUs goes through the
    // NavigateToPrimaryRouteAction.
    when (it) {
        ScreenAction.Skip -> navigateToScreenAction.navigate()
        ScreenAction.ContactUs -> navigateToFragmentAction.navigate()
        else -> onAction.submitAction(it)
    }
}
