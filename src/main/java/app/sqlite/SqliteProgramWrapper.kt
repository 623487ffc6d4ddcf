package app.sqlite

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram

internal open class SqliteProgramWrapper(private val delegate: SQLiteProgram) : SupportSQLiteProgram {

    override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)

    override fun bindBlob(index: Int, bytes: ByteArray) = delegate.bindBlob(index, bytes)

    override fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)


    override fun bindNull(index: Int) = delegate.bindNull(index)

    override fun clearBindings() = delegate.clearBindings()

    override fun close() = delegate.close()
}
