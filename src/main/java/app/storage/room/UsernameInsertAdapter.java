/*
 * Insert adapter for usernames that builds the INSERT statement and binds a Username's id and
 * name.
 */
package app.storage.room;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UsernameInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif binds NULL instead of an mId of 0; OR ABORT makes a conflicting row fail the
        // whole insert call.
        return "INSERT OR ABORT INTO `usernames` (`mId`,`user_name`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Username username = (Username)entity;
        statement.bindLong(1, (long)username.mId);
        statement.bindString(2, username.userName);
    }

    public UsernameInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
