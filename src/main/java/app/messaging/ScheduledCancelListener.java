/*
 * Completion listener with two roles chosen by kind. Kind 0 holds a CallbackDispatcher, a
 * pending-call key and its timeout future. On completion it removes the key from the dispatcher's
 * pending map and cancels the timeout, so a finished call no longer sits in the map or fires a
 * timeout. Kind 1 holds three measurement objects and supports a deep clone().
 */
package app.messaging;

import app.tasks.ResultTask;
import app.tasks.TaskCompletionListener;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class ScheduledCancelListener implements TaskCompletionListener {
    // 0: removes a pending call and cancels its timeout, 1: holds measurement copies for clone()
    public final int kind;
    public Object owner;
    public Object key;
    public Object future;

    public ScheduledCancelListener() {
        this.kind = 1;
    }

    public ScheduledCancelListener(CallbackDispatcher callbackDispatcher, String str, ScheduledFuture scheduledFuture) {
        this.kind = 0;
        this.owner = callbackDispatcher;
        this.key = str;
        this.future = scheduledFuture;
    }

    @Override
    public final void onComplete(ResultTask task) {
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.owner;
        String str = (String) this.key;
        Future timeout = (ScheduledFuture) this.future;
        // The removal is synchronized on the pending map itself, so it does not race with other
        // code that locks the same map.
        synchronized (callbackDispatcher.pending) {
            callbackDispatcher.pending.remove(str);
        }
        // Passing false lets a timeout that is already running finish instead of interrupting it.
        timeout.cancel(false);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 1:
                // The copy gets a cloned owner, a key cloned from that owner copy, and a new list
                // with each element cloned. Afterwards the copy and the original share no object.
                com.google.android.gms.internal.measurement.d_2 ownerCopy = (com.google.android.gms.internal.measurement.d_2) ((com.google.android.gms.internal.measurement.d_2) this.owner).clone();
                ScheduledCancelListener copy = new ScheduledCancelListener();
                copy.owner = ownerCopy;
                copy.key = (com.google.android.gms.internal.measurement.d_2) ownerCopy.clone();
                copy.future = new ArrayList<>();
                for (com.google.android.gms.internal.measurement.d_2 item : (ArrayList<com.google.android.gms.internal.measurement.d_2>) this.future) {
                    ((ArrayList) copy.future).add((com.google.android.gms.internal.measurement.d_2) item.clone());
                }
                return copy;
            default:
                // Kind 0 falls back to Object.clone().
                return super.clone();
        }
    }
}
