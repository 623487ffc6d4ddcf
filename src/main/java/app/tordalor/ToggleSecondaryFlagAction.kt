/*
 * Sends the callback a copy of the captured maintenance response with outage status inverted.
 */
package app.tordalor

import kotlin.jvm.internal.Lambda
import response.MaintenanceResponse

class ToggleSecondaryFlagAction(
    private val onStateChange: (MaintenanceResponse) -> Unit,
    private val state: MaintenanceResponse
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Every call starts from the same captured response, so repeated calls send the same
        // result.
        val currentState = this.state
        val updatedState = currentState.copy(outageStatus = !currentState.outageStatus)
        this.onStateChange.invoke(updatedState)
    }
}
