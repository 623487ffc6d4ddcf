/*
 * Records, once at construction, the creating thread's Looper and whether that thread's name marks
 * an IntentService worker, exposing both as immutable fields.
 */
package app.looper;

import android.os.Looper;

public final class IntentServiceLooper implements io.realm.internal.a_2 {

    public final Looper looper;
    public final boolean isIntentService;

    public IntentServiceLooper() {
        // Null when the constructing thread has not prepared a Looper.
        this.looper = Looper.myLooper();
        // IntentService worker threads are named "IntentService[<name>]"
        String threadName = Thread.currentThread().getName();
        this.isIntentService = (threadName != null) && threadName.startsWith("IntentService[");
    }

}
