package ui.splash

import design.setAnimated
import navigation.Navigator

/**
 * A null navigator is skipped silently, since there is nothing to animate.
 */
suspend fun SplashDismissEffectCoroutine(navigator: Navigator?) {
    if(navigator != null) setAnimated(navigator, true)
}
