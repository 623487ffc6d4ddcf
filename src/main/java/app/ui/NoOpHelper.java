/*
 * Holds a single static method whose body is empty.
 */
package app.ui;

public final class NoOpHelper {

    /** Does nothing. */
    public static void doNothing() {
    }
}
