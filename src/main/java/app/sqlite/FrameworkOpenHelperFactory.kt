package app.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper as DatabaseOpenHelper

/**
 * An implementation of [DatabaseOpenHelper.Factory] using the framework sqlite implementation.
 */
class FrameworkOpenHelperFactory : DatabaseOpenHelper.Factory {
    /**
     * Each call builds a fresh helper from the configuration's context, name, callback and
     * no-backup flag.
     */
    override fun create(configuration: DatabaseOpenHelper.Configuration): DatabaseOpenHelper {
        return FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory
        )
    }
}
