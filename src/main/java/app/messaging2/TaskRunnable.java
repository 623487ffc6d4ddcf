/*
 * Runs the view model's compute on whatever thread executes this runnable. It then completes the
 * TaskCompletionSource with the result, or with the exception that compute threw.
 */
package app.messaging2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRunnable implements Runnable {

    public final BaseViewModel source;
    public final TaskCompletionSource callback;

    public TaskRunnable(BaseViewModel source, TaskCompletionSource callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TaskCompletionSource callback = this.callback;
        BaseViewModel source = this.source;
        // Any exception from compute is passed to callback.setException instead of leaving run.
        try {
            // A null result from compute still completes the task successfully, with null.
            callback.setResult(source.compute());
        } catch (Exception e) {
            callback.setException(e);
        }
    }

}
