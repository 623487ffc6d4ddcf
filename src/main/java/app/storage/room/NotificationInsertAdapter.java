/*
 * Insert adapter for notifications: supplies the INSERT statement and binds one Notification2's
 * fields to its five placeholders in column order.
 */
package app.storage.room;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif binds NULL in place of an mId of 0, so a new record doesn't insert an explicit 0
        // key; OR ABORT makes a constraint conflict fail the insert with an exception.
        return "INSERT OR ABORT INTO `notifications` (`mId`,`title`,`message`,`account_number`,`received`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Notification2 notification = (Notification2)entity;
        // Positions 1 to 5 must follow the column list in createQuery.
        statement.bindLong(1, (long)notification.mId);
        statement.bindString(2, notification.title);
        statement.bindString(3, notification.message);
        statement.bindString(4, notification.accountNumber);
        statement.bindLong(5, notification.received);
    }

    public NotificationInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
