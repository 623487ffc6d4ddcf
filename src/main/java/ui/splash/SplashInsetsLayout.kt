/*
 * Lays out the splash body inside the insets. It shows a retry action on error and the logo
 * otherwise. An environment footer is always pinned bottom-end, and its callback sets showSplash
 * to true.
 */
package ui.splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.EnvironmentFooter

@Composable
fun SplashInsetsLayout(
    insets: PaddingValues,
    uiState: SplashViewState,
    eventHandler: SplashEventLambda,
    showSplash: MutableState<Boolean>
) {
    // Exact, case-sensitive match: only the string "release" counts as a release build.
    val isRelease = uiState.buildType == "release"
    Box(
        modifier = Modifier
            .padding(insets)
    ) {
        if (uiState.isError) {
            // Keyed on eventHandler, so a new dispatcher is built only when the handler instance
            // changes.
            val onRetry = remember(eventHandler) { SplashEventDispatch(eventHandler) }
            SplashActions(onRetry = onRetry)
        } else if (uiState.isError.not()) {
            SplashLogo(Modifier)
        }
        val onShowEnvironments = remember { { showSplash.value = true } }
        EnvironmentFooter(
            Modifier.align(Alignment.BottomEnd),
            isRelease,
            uiState.version,
            uiState.serviceEnvironment,
            uiState.buildNumber,
            uiState.buildType,
            onShowEnvironments
        )
    }
}
