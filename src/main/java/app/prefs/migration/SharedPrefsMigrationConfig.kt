/*
 * Pairs a SharedPreferences instance with an optional set of key names.
 */
package app.prefs.migration

import android.content.SharedPreferences

class SharedPrefsMigrationConfig(
    val prefs: SharedPreferences,
    val keys: Set<String>?
)
