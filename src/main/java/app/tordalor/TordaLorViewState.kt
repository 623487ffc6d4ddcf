/*
 * Immutable snapshot of the settings screen: the current environment and project prefix, the
 * options offered for each, and the maintenance override flag and its data.
 */
package app.tordalor

import app.config.service.NoticeType
import app.config.service.ServiceConfig
import app.config.service.ServiceEnvironment
import response.MaintenanceResponse

data class TordaLorViewState(
    val serviceEnvironment: ServiceEnvironment = ServiceEnvironment.STAGE,
    val projectPrefix: NoticeType = NoticeType.NONE,
    val serviceEnvironmentOptions: List<ServiceEnvironment> = listOf(
        ServiceEnvironment.DEV, ServiceEnvironment.TEST, ServiceEnvironment.STAGE
    ),
    val projectPrefixOptions: List<NoticeType> = ServiceConfig.noticeTypes,
    val isMaintenanceOverridden: Boolean = false,
    val maintenanceOverrides: MaintenanceResponse = MaintenanceResponse()
) {
    companion object {
        /**
         * Built from the same values as the constructor defaults, and used as the ViewModel's
         * state before its combined flows emit.
         */
        val EMPTY = TordaLorViewState(
            serviceEnvironment = ServiceEnvironment.STAGE,
            projectPrefix = NoticeType.NONE,
            serviceEnvironmentOptions = listOf(
                ServiceEnvironment.DEV, ServiceEnvironment.TEST, ServiceEnvironment.STAGE
            ),
            projectPrefixOptions = ServiceConfig.noticeTypes,
            isMaintenanceOverridden = false,
            maintenanceOverrides = MaintenanceResponse()
        )
    }
}
