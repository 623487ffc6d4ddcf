/*
 * Hands out compiled statements for one SQL string. A single cached statement is reused while it
 * is free, and a separate statement is compiled while the cached one is claimed. An atomic flag
 * records the claim, and only releasing the cached statement clears that flag. So the cached
 * statement can be reused only after its holder releases it.
 */
package app.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class StatementHolder(
    private val database: RoomDatabase
) {
    /**
     * Compiled on first use, on the thread that first needs it.
     */
    private val statement = lazy {
        val sql = createSql()
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        database.openHelper.writableDatabase.compileStatement(sql)
    }

    // Set while the cached statement is handed out; other callers get a fresh one
    private val inUse = AtomicBoolean(false)

    abstract fun createSql(): String

    fun acquireStatement(): SupportSQLiteStatement {
        database.assertNotMainThread()
        return if (inUse.compareAndSet(false, true)) {
            statement.value
        } else {
            val sql = createSql()
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            database.openHelper.writableDatabase.compileStatement(sql)
        }
    }

    fun releaseStatement(
        statement: SupportSQLiteStatement
    ) {
        if (statement === this.statement.value) {
            inUse.set(false)
        }
    }
}
