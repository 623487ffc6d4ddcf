/*
 * Username row holding an id and the stored name, written and read by the username DAO.
 */
package app.storage.room;

/**
 * Persisted username record.
 */
public final class Username {
    public int mId;

    public final String userName;

    public Username(String userName) {
        this.userName = userName;
    }
}
