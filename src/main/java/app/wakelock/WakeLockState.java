/*
 * Holds one public int counter; both constructors leave it at zero.
 */
package app.wakelock;

public final class WakeLockState {
    public int count;

    public WakeLockState() {}

    public WakeLockState(int i) {}
}
