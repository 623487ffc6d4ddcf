/*
 * Passes callbacks on to a held target. then copies a successful Task's result, or a failed Task's
 * exception, into a TaskCompletionSource. onResult hands the response to a
 * ConfirmationResponseHandler. The target's type has to match whichever method is used.
 */
package app.registration;

import app.service.ResponseCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;
import app.service.ApiResponse;

public final class DelegatingResponseHandler implements ResponseCallback, Continuation {
    public final Object target;

    public DelegatingResponseHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource completion = (TaskCompletionSource) this.target;
        if (task.isSuccessful()) {
            completion.setResult(task.getResult());
            return null;
        }
        // A task that failed without an exception completes nothing, and the source's task stays
        // pending.
        if (task.getException() == null) {
            return null;
        }
        completion.setException(task.getException());
        return null;
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        ((ConfirmationResponseHandler) this.target).onResult(apiResponse);
    }
}
