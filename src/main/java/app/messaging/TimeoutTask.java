/*
 * Runnable scheduled as a call timeout. When run, it tries to fail the completion source with an
 * IOException("TIMEOUT").
 */
package app.messaging;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class TimeoutTask implements Runnable {
    public final TaskCompletionSource callback;

    public TimeoutTask(TaskCompletionSource taskCompleter) {
        this.callback = taskCompleter;
    }

    @Override
    public final void run() {
        IOException iOException = new IOException("TIMEOUT");
        // trySetException returns false when a response already completed the task. In that case
        // the timeout changes nothing and logs nothing.
        if (this.callback.trySetException(iOException)) {
            Log.w("Rpc", "No response");
        }
    }
}
