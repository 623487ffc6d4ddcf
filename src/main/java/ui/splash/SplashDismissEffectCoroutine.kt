/*
 * Passes the activity to setAnimated with true; null does nothing.
 */
package ui.splash

import design.setAnimated
import androidx.activity.ComponentActivity

suspend fun SplashDismissEffectCoroutine(navigator: ComponentActivity?) {
    if(navigator != null) setAnimated(navigator, true)
}
