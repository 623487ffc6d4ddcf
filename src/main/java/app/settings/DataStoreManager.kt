/*
 * Wraps a Preferences DataStore with typed access, where getData streams one key's value and
 * setData writes a new value inside an edit transaction.
 */
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.util.CryptoManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DataStoreManager(
    private val dataStore: DataStore<Preferences>,
    cryptoManager: CryptoManager
) {

    fun <T : Any> getData(key: Preferences.Key<T>): Flow<T?> {
        // Emits null while the key is absent, and skips emissions when other keys change but this
        // one does not.
        return dataStore.data.map { it[key] }.distinctUntilChanged()
    }

    suspend fun <T : Any> setData(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }
}
