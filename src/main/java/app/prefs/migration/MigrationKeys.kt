/*
 * Holds one process-wide, mutable set of keys typed as Any.
 */
package app.prefs.migration

object MigrationKeys {
    val migratedKeys = mutableSetOf<Any>()
}
