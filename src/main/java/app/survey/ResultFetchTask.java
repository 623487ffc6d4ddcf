/*
 * Runnable that looks up a config flag for the app's id, stores it in a shared AtomicReference and
 * then notifies waiters on that reference.
 */
package app.survey;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultFetchTask implements Runnable {
    public final AtomicReference result;
    public final TaskOwner owner;

    public ResultFetchTask(TaskOwner owner, AtomicReference result) {
        this.result = result;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.result) {
            try {
                AtomicReference result2 = this.result;
                AppContext app = (AppContext) owner.app;
                result2.set(app.graph.getValue(app.identity().appId(), ConfigFlags.RESULT_FLAG));
            } finally {
                // Notifying in finally wakes any thread waiting on the reference even if the
                // lookup throws.
                this.result.notify();
            }
        }
    }
}
