package app.sqlite

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

internal class SqliteStatementWrapper(private val statement: SQLiteStatement) :
    SqliteProgramWrapper(statement),
    SupportSQLiteStatement {
    /**
     * Returns the number of rows changed, delegated to the framework statement.
     */
    override fun executeUpdateDelete() = statement.executeUpdateDelete()

    /**
     * Returns the framework's new row id result for the insert.
     */
    override fun executeInsert() = statement.executeInsert()

    override fun execute() = statement.execute()

    override fun simpleQueryForLong() = statement.simpleQueryForLong()

    override fun simpleQueryForString(): String? = statement.simpleQueryForString()
}
