/*
 * DAO over the notifications table. Inserts run inside one transaction through
 * NotificationInsertAdapter; reads build an IN query with one placeholder per account number, map
 * each cursor row to a Notification2, and then close the cursor and release the query. Both paths
 * assert they are off the main thread, so callers must run them on a background thread.
 */
package app.storage.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.statement.SharedStatement;
import androidx.room.util.StringUtil;

import com.draratix.mobile.model.database.AppDatabase_Impl;

import java.util.ArrayList;

public final class NotificationDaoImpl implements NotificationDao {
    public final NotificationInsertAdapter insertionAdapter;
    public final AppDatabase_Impl database;

    public NotificationDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new NotificationInsertAdapter(database);
        new SharedStatement(database, 1);
    }

    @Override
    public final void insert(Notification2... notifications) {
        // If the adapter throws, for example on an ABORT conflict, setTransactionSuccessful is
        // skipped and endTransaction rolls back every notification of this call.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(notifications);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList loadForAccounts(String[] accountNumbers) {
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT * FROM notifications WHERE account_number IN (");
        // A null array still gets one placeholder, bound to NULL below, and since IN (NULL) never
        // matches in SQL the list comes back empty. Example: three account numbers give IN (?,?,?)
        // and three bindings.
        int count = accountNumbers == null ? 1 : accountNumbers.length;
        StringUtil.appendPlaceholders(builder, count);
        // Newest first by received time, capped at 1000 rows.
        builder.append(") ORDER BY received DESC LIMIT 1000");
        String sql = builder.toString();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, count);
        if(accountNumbers == null) {
            query.bindNull(1);
        }
        else {
            // SQLite bind positions start at 1, matching the placeholder order.
            int index = 1;
            for (String accountNumber : accountNumbers) {
                query.bindString(index, accountNumber);
                ++index;
            }
        }

        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(query, null);
        try {
            // Column indexes are looked up once by name, and a missing column throws instead of
            // reading the wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int accountNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account_number");
            int receivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "received");
            // Presized to the cursor's row count, which the LIMIT keeps at 1000 or fewer.
            ArrayList list = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                Notification2 notification = new Notification2();
                notification.mId = cursor.getInt(idIndex);
                notification.title = cursor.getString(titleIndex);
                notification.message = cursor.getString(messageIndex);
                notification.accountNumber = cursor.getString(accountNumberIndex);
                notification.received = cursor.getLong(receivedIndex);
                list.add(notification);
            }

            return list;
        }
        finally {
            // Runs even when mapping throws, closing the cursor and returning the query object to
            // Room's pool.
            cursor.close();
            query.release();
        }
    }


}
