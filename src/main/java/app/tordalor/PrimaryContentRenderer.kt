/*
 * Composable that shows a chip for the home status flag of the captured maintenance response.
 */
package app.tordalor

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.modalsheet.ChipInternal
import response.MaintenanceResponse

class PrimaryContentRenderer(
    private val state: MaintenanceResponse
) {
    @Composable
    operator fun invoke() {
        ChipInternal(this.state.homeStatus, Modifier)
    }
}
