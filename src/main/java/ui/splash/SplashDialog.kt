/*
 * Shows the EnvironmentSheet bound to the given sheet state; a dismiss request sets the dismissed
 * flag to false.
 */
package ui.splash

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.tordalor.EnvironmentSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SplashDialog(scaffoldState: SheetState, dismissed: MutableState<Boolean>) {
    // remember keeps one DismissSplashAction across recompositions, so the sheet keeps the same
    // callback.
    val onDismiss = remember { DismissSplashAction(dismissed) }
    EnvironmentSheet(
        sheetState = scaffoldState,
        onDismissRequest = onDismiss,
    )
}
