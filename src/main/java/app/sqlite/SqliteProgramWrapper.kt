package app.sqlite

import android.database.sqlite.SQLiteProgram
import sqlitedb.DatabaseProgram

internal open class SqliteProgramWrapper(private val delegate: SQLiteProgram) : DatabaseProgram {

    /**
     * The interface takes the value before the index, so the arguments are swapped for the
     * framework call, which takes the index first.
     */
    override fun bindLong(value: Long, index: Int) = delegate.bindLong(index, value)

    override fun bindBlob(index: Int, bytes: ByteArray) = delegate.bindBlob(index, bytes)

    override fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    /**
     * Same swap as bindLong: value first here, index first for the framework.
     */
    override fun bindDouble(value: Double, index: Int) = delegate.bindDouble(index, value)


    override fun bindNull(index: Int) = delegate.bindNull(index)

    override fun close() = delegate.close()
}
