/*
 * Process-wide client that queues messenger requests. A single lazily created instance holds the
 * application context and one scheduled thread. sendRequest puts each request on the current
 * RequestQueue, replaces that queue with a new one when it refuses the request, and returns the
 * request's completion task.
 */
package app.messaging;

import android.content.Context;
import android.util.Log;

import app.tasks.PendingTask;
import app.threading.LabeledThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    /**
     * Created on the first getInstance call and kept afterwards; later calls ignore their context
     * argument.
     */
    public static MessengerIpcClient instance;
    public final Context context;
    public final ScheduledExecutorService executor;
    /**
     * Request id counter, starting at 1.
     */
    public int nextId = 1;
    public RequestQueue requestQueue = new RequestQueue(this);

    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                // One thread, wrapped so callers cannot reconfigure the pool, with threads
                // labelled "MessengerIpcClient".
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new LabeledThreadFactory("MessengerIpcClient"))));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    public final synchronized PendingTask sendRequest(MessengerRequest messengerRequest) {
        // Level 3 is Log.DEBUG, so the queueing message appears only when debug logging is enabled
        // for this tag.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(messengerRequest.toString()));
        }
        // A queue that no longer accepts requests is replaced by a fresh one
        if (!this.requestQueue.enqueue(messengerRequest)) {
            RequestQueue queue = new RequestQueue(this);
            this.requestQueue = queue;
            queue.enqueue(messengerRequest);
        }
        // The caller gets the request's own task, which completes when the request is answered.
        return messengerRequest.completionSource.task;
    }

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        // The application context is stored so the singleton does not keep an activity or service
        // alive.
        this.context = context.getApplicationContext();
    }
}
