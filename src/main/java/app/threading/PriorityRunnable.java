/*
 * Sets the running thread's Android priority to 0, the default, before running the wrapped task.
 */
package app.threading;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(0);
        this.delegate.run();
    }
}
