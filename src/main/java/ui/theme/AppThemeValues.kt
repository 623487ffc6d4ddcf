package ui.theme

import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.core.view.WindowCompat

/** The theme's values as the Budget Billing screens read them: AppTheme.spacing and AppTheme.typography. */
object AppTheme {
    val spacing: ui.dimens.spacing get() = ui.dimens.spacing
    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography

    /** Status and navigation bar icons dark on a light screen, light on a dark one. */
    fun applyScreenStyle(activity: ComponentActivity, lightBars: Boolean) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.isAppearanceLightStatusBars = lightBars
        controller.isAppearanceLightNavigationBars = lightBars
    }
}
