package app.modalsheet

import theme.AppTheme

/**
 * Coroutine body for the app screen: applies the screen style to the host only when enabled.
 */
fun AppScreenEffect(
    isEnabled: Boolean,
    isSigningOut: f.j_2?,
    animationDurationMillis: Boolean
): suspend ob.B_2.() -> Unit = {
    if (isEnabled) {
        // Nothing is applied when the argument is null, even if the effect is enabled.
        if (isSigningOut != null) {
            AppTheme.applyScreenStyle(isSigningOut, animationDurationMillis)
        }
    }
}
