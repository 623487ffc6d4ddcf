package app.work.scheduling;

import app.remote.AuthenticationRepositoryImpl;

import androidx.work.k_2;

import java.util.HashMap;

/**
 * Holds the scheduler and clock used to run delayed work, plus a map of pending runnables.
 */
public final class DelayedWorkTracker {
    public static final String TAG = k_2.e("DelayedWorkTracker");
    public final CallbackDispatcher runnableScheduler;
    public final AuthenticationRepositoryImpl clock;
    public final HashMap runnables;

    public DelayedWorkTracker(CallbackDispatcher callbackDispatcher, AuthenticationRepositoryImpl authenticationRepositoryImpl) {
        this.runnableScheduler = callbackDispatcher;
        this.clock = authenticationRepositoryImpl;
        // Starts empty; nothing in this class adds entries.
        this.runnables = new HashMap<>();
    }
}
