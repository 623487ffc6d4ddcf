/*
 * Abstract view of an update check that reports availability and a numeric status.
 */
package app.data.customer;

public abstract class AppUpdateResult {
    public abstract boolean isAvailable();

    public abstract int getStatus();
}
