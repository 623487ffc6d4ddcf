/*
 * Composable holder that renders MaintenanceButtons with the modifier, maintenance response and
 * change callback it captured at construction.
 */
package app.tordalor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import response.MaintenanceResponse

class SheetContentWrapper(
    private val modifier: Modifier,
    private val state: MaintenanceResponse,
    private val onChange: (MaintenanceResponse) -> Unit
) {
    @Composable
    operator fun invoke() {
        MaintenanceButtons(this.modifier, this.state, this.onChange)
    }
}
