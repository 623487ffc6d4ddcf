/*
 * Removes the key given at construction from whatever MutablePreferences is passed in each time
 * the instance is invoked.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class ClearDataCoroutine(
    private val key: Preferences.Key<Any>
) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(key)
    }
}
