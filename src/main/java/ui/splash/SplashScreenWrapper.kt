/*
 * Composable that only forwards its modifier to SplashLogo, adding nothing else.
 */
package ui.splash

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SplashScreenWrapper(modifier: Modifier) {
    SplashLogo(modifier)
}
