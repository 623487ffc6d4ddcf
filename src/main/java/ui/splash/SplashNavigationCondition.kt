/*
 * Yields true when the loader is loaded or animation is disabled, re-reading both on every call.
 */
package ui.splash

import androidx.compose.runtime.MutableState
import loading.Loader

class SplashNavigationCondition(
    private val loader: Loader,
    private val isAnimationEnabled: MutableState<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return loader.isLoaded() || !isAnimationEnabled.value
    }

}
