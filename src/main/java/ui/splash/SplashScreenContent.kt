/*
 * Starts SplashDismissEffectCoroutine once with the hosting activity, then renders SplashContent
 * with a new SplashEventLambda.
 */
package ui.splash

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun SplashScreenContent(
    uiState: State<SplashViewState>,
    viewModel: SplashViewModel
) {
    // A non-activity context casts to null and null is passed on; key true runs the effect only
    // once.
    LocalContext.current.run { this as? ComponentActivity }.let { activity ->
        LaunchedEffect(true) { SplashDismissEffectCoroutine(activity) }
    }
    SplashContent(uiState.value, SplashEventLambda(viewModel))
}
