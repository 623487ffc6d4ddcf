package ui.splash

import I0.Q1_2
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun SplashBodyContent(navHandler: Q1_2) {
    // Uses a fixed code of 1 for the modal action.
    TextButton(onClick = ModalActionLambda(fc = 1, navCtx = navHandler), content = SplashTextButton)
}
