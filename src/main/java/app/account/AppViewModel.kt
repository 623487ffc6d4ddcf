/*
 * Publishes maintenance state, taken either from a JSON override in the settings store or from a
 * server response held in a timed cache. The init collector republishes whenever either override
 * setting changes, and updateMaintenance fills the cache. Both write the same flow, and the
 * override takes precedence while it is on.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SettingsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import response.MaintenanceResponse
import java.time.Instant
import kotlin.reflect.KClass

class AppViewModel(
    private val settings: SettingsStore
) : ViewModel() {
    private val cache = mutableMapOf<KClass<*>, TimedState?>()
    /**
     * Declared after cache because its initializer reads it; a new instance starts at null.
     */
    private val maintenance = MutableStateFlow(getCached(TimedState.Maintenance::class)?.value)

    private val _maintenanceActive = MutableStateFlow(false)
    val maintenanceActive: StateFlow<Boolean>
        get() = _maintenanceActive

    private val _maintenanceState: StateFlow<MaintenanceResponse?> = maintenance.asStateFlow()
    val maintenanceState: StateFlow<MaintenanceResponse?>
        get() = _maintenanceState

    init {
        viewModelScope.launch {
            combine(
                settings[SettingsStore.Key.MaintenanceOverridden],
                settings[SettingsStore.Key.MaintenanceOverrides],
            ) { isActive, rawValues ->
                val values = rawValues?.let { Json.decodeFromString<MaintenanceResponse>(it) }

                (isActive == true) to values
            }.collect { (isEnabled, values) ->
                _maintenanceActive.value = isEnabled

                // A null flag counts as off. When on, override values win even if null; otherwise
                // the flow gets the unexpired cached value or null.
                if (isEnabled) {
                    maintenance.value = values
                } else {
                    maintenance.value = getCached(TimedState.Maintenance::class)?.value
                }
            }
        }
    }

    // Returns the cached state while it is still valid; expired entries are cleared.
    fun <T : TimedState> getCached(type: KClass<T>): T? {
        val cached = cache[type]

        return if (cached == null) {
            null
        } else {
            // Example: a Maintenance entry lives five minutes, so one read six minutes after
            // creation fails this check, is cleared and yields null.
            if (cached.createdAt.plus(cached.duration).isAfter(Instant.now())) {
                cached.takeIf { type.isInstance(it) } as? T
            } else {
                cache[type] = null
                null
            }
        }
    }

    fun updateMaintenance(timed: TimedState.Maintenance) {
        cache[TimedState.Maintenance::class] = timed

        // While the override is on, the value is only cached and appears once the override turns
        // off.
        if (!_maintenanceActive.value) {
            maintenance.value = timed.value
        }
    }
}
