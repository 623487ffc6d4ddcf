/*
 * Defines a closed set of settings changes, each carrying its payload. Both handlers in this
 * package submit only the environment and project variants; the maintenance variants carry an
 * override flag and a MaintenanceResponse.
 */
package app.tordalor

import app.config.service.NoticeType
import app.config.service.ServiceEnvironment
import response.MaintenanceResponse

/**
 * Actions sent to TordaLorViewModel through submitAction.
 */
sealed class SettingsEvent {
    data class UpdateEnvironment(val env: ServiceEnvironment) : SettingsEvent()
    data class UpdateProject(val proj : NoticeType) : SettingsEvent()
    data class UpdateMaintenanceOverride(val override: Boolean) : SettingsEvent()

    data class UpdateMaintenanceState(val maintenance: MaintenanceResponse) : SettingsEvent()
}
