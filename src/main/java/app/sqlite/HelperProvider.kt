package app.sqlite

import android.database.sqlite.SQLiteOpenHelper
import app.sqlite.FrameworkOpenHelper.FrameworkDatabaseFactory
import app.sqlite.FrameworkOpenHelper.OpenHelper
import java.io.File

internal class HelperProvider(
    private val config: FrameworkOpenHelper,
) : () -> SQLiteOpenHelper {
    override fun invoke(): SQLiteOpenHelper {
        val callback = config.callback
        val name = config.name
        val factory = FrameworkDatabaseFactory()
        val context = config.context
        // Only a named database goes under the no-backup directory; a null name means an in-memory
        // database, so it keeps the null path and the flag is ignored.
        val helper = if (name != null && config.useNoBackupDirectory) {
            val noBackupPath = File(context.noBackupFilesDir, name).absolutePath
            OpenHelper(context, noBackupPath, factory, callback)
        } else {
            OpenHelper(context, name, factory, callback)
        }
        // Write-ahead logging is set before the helper is returned, so it applies before the first
        // connection opens.
        helper.setWriteAheadLoggingEnabled(config.writeAheadLogging)
        return helper
    }
}
