/*
 * Immutable string value stamped with the long timestamp given at construction.
 */
package app.billing3;

public final class TimedValue {
    public final long timestamp;
    public final String value;

    public TimedValue(long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
