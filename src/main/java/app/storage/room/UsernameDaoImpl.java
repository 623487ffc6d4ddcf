/*
 * DAO over the usernames table. Inserts go through UsernameInsertAdapter inside one transaction;
 * lookups run a single-row query on user_name and map the first row to a Username. Both methods
 * assert they are off the main thread.
 */
package app.storage.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.draratix.mobile.model.database.AppDatabase_Impl;

public final class UsernameDaoImpl implements UsernameDao {
    public final UsernameInsertAdapter insertionAdapter;
    public final AppDatabase_Impl database;

    public UsernameDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new UsernameInsertAdapter(database);
    }

    @Override
    public final void insert(Username... username) {
        // If the adapter throws, the transaction ends without success and no username from this
        // call is kept.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(username);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Username findByUserName(String userName) {
        // LIMIT 1 means that if several rows share the name, only one of them is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM usernames WHERE user_name = ? LIMIT 1", 1);
        query.bindString(1, userName);
        this.database.assertNotMainThread();
        // Stays null when no row matches, which is what callers get for an unknown name.
        Username result = null;
        Cursor cursor = this.database.query(query, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mId");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
            if(cursor.moveToFirst()) {
                result = new Username(cursor.getString(userNameIndex));
                result.mId = cursor.getInt(idIndex);
            }
        }
        finally {
            // Runs even when mapping throws, closing the cursor and returning the pooled query.
            cursor.close();
            query.release();
        }
        return result;
    }
}
