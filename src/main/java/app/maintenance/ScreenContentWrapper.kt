/*
 * Passes its navigation actions and view model straight to MaintenanceFullRoute under new names:
 * the fragment action becomes primaryAction, and the screen action becomes routeAction.
 */
package app.maintenance

import androidx.compose.runtime.Composable
import app.billing.nav.NavigateToPrimaryRouteAction
import app.billing.nav.NavigateToRouteLAction

@Composable
fun ScreenContentWrapper(
    navigateToFragmentAction: NavigateToPrimaryRouteAction,
    navigateToScreenAction: NavigateToRouteLAction,
    onAction: MaintenanceFullViewModel,
) {
    MaintenanceFullRoute(
        primaryAction = navigateToFragmentAction,
        routeAction = navigateToScreenAction,
        viewModel = onAction,
    )
}
