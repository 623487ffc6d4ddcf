/*
 * Holds the state for a settings screen that switches the service environment, the project prefix
 * and the maintenance overrides. Two writable flows from NetworkManager and two from SettingsStore
 * are combined into one TordaLorViewState. submitAction writes changes back to those same sources,
 * and the new values then return to the UI through state.
 */
package app.tordalor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.service.ServiceConfig
import app.config.service.ServiceEnvironment
import app.network.NetworkManager
import app.settings.SettingsStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import response.MaintenanceResponse

class TordaLorViewModel(
    networkManager: NetworkManager,
    private val settings: SettingsStore
) : ViewModel() {
    val serviceEnvironment = networkManager.serviceEnvironment
    val projectPrefix = networkManager.projectPrefix
    val isMaintenanceOverridden = settings.get(SettingsStore.Key.MaintenanceOverridden)
    /**
     * distinctUntilChanged skips decoding when the stored JSON string repeats, and a null string
     * stays null.
     */
    private val maintenanceOverrides = settings.get(SettingsStore.Key.MaintenanceOverrides).distinctUntilChanged().map { override ->
        override?.let {
            Json.decodeFromString(MaintenanceResponse.serializer(), it)
        }
    }

    /**
     * Null settings fall back to false and an empty MaintenanceResponse. WhileSubscribed(5000)
     * keeps the upstream running for 5 s after the last collector leaves, so a quick rotation does
     * not restart it. Collectors see EMPTY until the first combined value arrives.
     */
    val state = combine(
        serviceEnvironment,
        projectPrefix,
        isMaintenanceOverridden,
        maintenanceOverrides
    ) { serviceEnvironment, projectPrefix, isMaintenanceOverridden, maintenanceOverrides ->
        TordaLorViewState(
            serviceEnvironment = serviceEnvironment,
            projectPrefix = projectPrefix,
            serviceEnvironmentOptions = listOf(
                ServiceEnvironment.DEV, ServiceEnvironment.TEST, ServiceEnvironment.STAGE
            ),
            projectPrefixOptions = ServiceConfig.noticeTypes,
            isMaintenanceOverridden = isMaintenanceOverridden ?: false,
            maintenanceOverrides = maintenanceOverrides ?: MaintenanceResponse()
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TordaLorViewState.EMPTY)

    /**
     * Each action runs in its own coroutine. The maintenance state makes a round trip:
     * encodeToString, then the settings store, then decodeFromString in maintenanceOverrides, then
     * state.
     */
    fun submitAction(action: SettingsEvent) {
        viewModelScope.launch {
            when (action) {
                is SettingsEvent.UpdateEnvironment -> serviceEnvironment.value = action.env
                is SettingsEvent.UpdateProject -> projectPrefix.value = action.proj
                is SettingsEvent.UpdateMaintenanceOverride -> settings.set(
                    SettingsStore.Key.MaintenanceOverridden,
                    action.override
                )

                is SettingsEvent.UpdateMaintenanceState -> settings.set(
                    SettingsStore.Key.MaintenanceOverrides,
                    Json.encodeToString(MaintenanceResponse.serializer(), action.maintenance)
                )
            }
        }
    }
}
