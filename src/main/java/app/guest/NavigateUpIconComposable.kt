package app.guest

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Navigation icon button that sends [NavEvent.NavigateUp].
 */
class NavigateUpIconComposable(
    private val onEvent: (NavEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Reuse the remembered click callback unless the event callback changed
        val onClickAction = remember(onEvent) { NavigateUpCallback(onEvent) }
        IconButton(onClick = onClickAction, content = GuestComposables.errorLambda)
    }
}
