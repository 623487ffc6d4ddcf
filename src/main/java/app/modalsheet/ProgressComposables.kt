package app.modalsheet

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

object ProgressComposables {
    /**
     * Composable lambda that shows a progress indicator.
     */
    val progressIndicatorComposable: @Composable () -> Unit = {
        CircularProgressIndicator()
    }
}
