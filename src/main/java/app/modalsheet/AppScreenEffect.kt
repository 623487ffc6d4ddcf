package app.modalsheet

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import ui.theme.AppTheme

/**
 * Coroutine body for the app screen: applies the screen style to the host only when enabled.
 */
fun AppScreenEffect(
    isEnabled: Boolean,
    isSigningOut: ComponentActivity?,
    animationDurationMillis: Boolean
): suspend CoroutineScope.() -> Unit = {
    if (isEnabled) {
        // Nothing is applied when the argument is null, even if the effect is enabled.
        if (isSigningOut != null) {
            AppTheme.applyScreenStyle(isSigningOut, animationDurationMillis)
        }
    }
}
