/*
 * Notification row that the notification DAO writes and reads, one field per column.
 */
package app.storage.room;

/**
 * Persisted notification record.
 */
public final class Notification2 {
    public int mId;
    public String title;
    public String message;

    public String accountNumber;

    /**
     * Defaults to creation time in epoch milliseconds; loaded rows overwrite it with the stored
     * value.
     */
    public long received = System.currentTimeMillis();
}
