/*
 * Wraps a received maintenance response in an update-state settings event and submits it to the
 * owning view model.
 */
package app.tordalor

import kotlin.jvm.internal.Lambda
import response.MaintenanceResponse

class ResultEventHandler(
    private val owner: TordaLorViewModel
) : Lambda<Unit>(1), Function1<MaintenanceResponse, Unit> {
    override fun invoke(data: MaintenanceResponse) {
        val event = SettingsEvent.UpdateMaintenanceState(maintenance = data)
        owner.submitAction(event)
    }
}
