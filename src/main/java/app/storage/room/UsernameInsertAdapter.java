package app.storage.room;

import app.db.BaseDatabase;
import app.db.InsertAdapter;
import app.sqlite.BindableStatement;

/**
 * Binds a Username to the insert statement; a conflicting row aborts the insert.
 */
public final class UsernameInsertAdapter extends InsertAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) lets SQLite assign the id when mId is still 0.
        return "INSERT OR ABORT INTO `usernames` (`mId`,`user_name`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void bind(BindableStatement statement, Object entity) {
        Username username = (Username)entity;
        // Binds the id to the first placeholder, in the same order as the column list.
        statement.bindLong(((long)username.mId), 1);
        statement.bindString(2, username.userName);
    }

    public UsernameInsertAdapter(BaseDatabase database) {
        super(database);
    }
}
