/*
 * Routes terms-screen events. NavigateUp leaves at once; the rest run in a coroutine on the view
 * model's scope, where AcceptTerms updates the accepted flow and Continue stores the accepted flag
 * before leaving.
 */
package app.terms

import androidx.lifecycle.viewModelScope
import app.settings.SettingsStore.Key
import kotlinx.coroutines.launch

class TermsEventHandler(
    private val onNavigateUp: () -> Unit,
    private val viewModel: TermsViewModel,
) : (TermsEvent) -> Unit {
    override fun invoke(event: TermsEvent) {
        if (event == TermsEvent.NavigateUp) {
            onNavigateUp()
            return
        }
        // Continue navigates up only after the repository set call returns; other events get a
        // no-op.
        val callback: () -> Any =
            if (event == TermsEvent.Continue) ActionLambda(0, onNavigateUp) else NoOpAction
        viewModel.viewModelScope.launch {
            when (event) {
                is TermsEvent.AcceptTerms -> {
                    viewModel.acceptedFlow.value = event.accepted
                }
                is TermsEvent.Continue -> {
                    viewModel.repository.set(Key.TermsAccepted, true)
                    callback.invoke()
                }
                else -> {}
            }
        }
    }
}
