/*
 * Composable renderer whose output depends on mode: mode 0 shows a chip for the bill status of a
 * maintenance response, and any other mode calls a stored composable.
 */
package app.tordalor

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.modalsheet.ChipInternal
import response.MaintenanceResponse

class ContentRenderer(
    private val mode: Int,
    private val content: Any
) {
    @Composable
    operator fun invoke() {
        // The content must match the mode, or the cast fails at runtime.
        when (mode) {
            0 -> ChipInternal((content as MaintenanceResponse).billStatus, Modifier)
            else -> (content as MutableState<@Composable () -> Unit>).value()
        }
    }
}
