/*
 * Routes screen events: navigate-up calls the callback directly, while every other event is
 * submitted to the view model inside a coroutine launched in its scope.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class EventHandler(
    private val onNavigateUp: () -> Unit,
    private val viewModel: NewsViewModel
) : Function1<NavEvent, Unit> {
    override fun invoke(event: NavEvent) {
        when (event) {
            NavEvent.NavigateUpEvent -> onNavigateUp()
            else -> viewModel.viewModelScope.launch { viewModel.submitAction(event) }
        }
    }
}
