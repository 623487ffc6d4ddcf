/*
 * Launches a coroutine on the view model's scope for each SplashEvent, and that coroutine runs
 * SubmitActionCoroutine with the event.
 */
package ui.splash

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SplashEventLambda(private val viewModel: SplashViewModel) : (SplashEvent) -> Unit {
    override fun invoke(event: SplashEvent) {
        viewModel.viewModelScope.launch {
            SubmitActionCoroutine(event, viewModel).invoke()
        }
    }
}
