/*
 * Draws the sticky primary footer button, which shows uiState's loading flag and sends Continue
 * when clicked.
 */
package app.outage.validate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.modalsheet.PrimaryStickyFooter

class ErrorMessageContent(
    private val uiState: OutageFooterClickListener,
    private val onEvent: (DialogEvent) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The button is enabled when either value exceeds nine characters. For example, a 10-digit
        // second value enables it even if the first is empty, while two 9-character values leave
        // it disabled.
        val hasExcessDigits = uiState.first.length > 9 || uiState.second.length > 9
        val a = remember(onEvent) { ContinueClickHandler(onEvent) }
        PrimaryStickyFooter(
            enabled = hasExcessDigits,
            isLoading = uiState.isLoading,
            onClick = a,
            content = ComposableLambdas.primaryStickyFooter
        )
    }
}
