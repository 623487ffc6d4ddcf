package ui.splash

import S.O2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.tordalor.EnvironmentSheet

@Composable
internal fun SplashDialog(scaffoldState: O2_2, dismissed: MutableState<Boolean>) {
    // Remembered so the sheet receives the same action instance across recompositions.
    val onDismiss = remember { DismissSplashAction(dismissed) }
    EnvironmentSheet(
        sheetState = scaffoldState,
        launchOverflowAction = onDismiss,
    )
}
