/*
 * Exposes settings as typed keys over DataStoreManager, where the index operators read one key as
 * a flow or write a value to it.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow

class SettingsStore(
    private val dataStoreManager: DataStoreManager
) {

    /**
     * Each key's type parameter links its value type to its preferences key, so
     * store[Key.TermsAccepted] yields Flow<Boolean?> and set accepts only a Boolean.
     */
    sealed class Key<T : Any>(val key: Preferences.Key<T>) {
        data object TermsAccepted : Key<Boolean>(booleanPreferencesKey("TERMS_ACCEPTED"))
        data object ProjectPrefix : Key<String>(stringPreferencesKey("PROJECT_PREFIX"))
        data object ServiceEnvironment : Key<String>(stringPreferencesKey("SERVICE_ENVIRONMENT"))
        data object MaintenanceOverridden : Key<Boolean>(booleanPreferencesKey("MAINT_OVERRIDE"))
        data object MaintenanceOverrides : Key<String>(stringPreferencesKey("MAINT_OVERRIDES"))
    }

    /** The environment keys under the names the stage code uses. */
    object EnvKey {
        /**
         * These point at the same Key objects, so both names read and write one stored value.
         */
        val ProjectPrefix = Key.ProjectPrefix
        val Stage = Key.ServiceEnvironment
    }

    operator fun <T : Any> get(key: Key<T>): Flow<T?> =
        dataStoreManager.getData(key.key)

    suspend operator fun <T : Any> set(key: Key<T>, value: T) =
        dataStoreManager.setData(key.key, value)
}
