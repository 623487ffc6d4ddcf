/*
 * Callable that sets the held Boolean state to false when invoked.
 */
package ui.splash

import androidx.compose.runtime.MutableState

class DismissSplashAction(private val showState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showState.value = false
    }
}
