package app.sqlite

import android.database.sqlite.SQLiteStatement
import sqlitedb.DatabaseStatement

internal class SqliteStatementWrapper(private val statement: SQLiteStatement) :
    SqliteProgramWrapper(statement),
    DatabaseStatement {
    /**
     * Returns the number of rows changed, delegated to the framework statement.
     */
    override fun executeUpdateDelete() = statement.executeUpdateDelete()

    /**
     * Returns the framework's new row id result for the insert.
     */
    override fun executeInsert() = statement.executeInsert()
}
