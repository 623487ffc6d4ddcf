/*
 * Suspend block for LaunchedEffect that navigates with the authentication token when the held view
 * state reports authenticated, and otherwise does nothing; it reads the State when it runs.
 */
package app.landing

import androidx.compose.runtime.State
import app.billing.nav.NavigateToFirstRouteAction
import kotlinx.coroutines.CoroutineScope

class LandingScreenEffect(
        private val navigator: NavigateToFirstRouteAction,
        private val viewState: State<LandingViewState>
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            if (viewState.value.isAuthenticated) {
                navigator.navigate(viewState.value.authenticationToken)
            }
        }
    }
