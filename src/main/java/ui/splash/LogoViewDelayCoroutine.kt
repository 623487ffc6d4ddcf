/*
 * If animation is enabled, waits two seconds then sets shouldAnimate true; otherwise returns
 * immediately, leaving it unchanged.
 */
package ui.splash

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun LogoViewDelayCoroutine(isAnimationEnabled: State<Boolean>, shouldAnimate : MutableState<Boolean>) {
    if (isAnimationEnabled.value) {
        delay(2000L);
        shouldAnimate.value = true
    }
}
