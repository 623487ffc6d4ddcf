/*
 * Holds what delayed WorkManager scheduling needs: the scheduler that receives the work, a clock,
 * and a map for tracked runnables that starts empty. ScheduleWorkRunnable reads the scheduler from
 * here.
 */
package app.work.scheduling;

import androidx.work.Clock;
import androidx.work.impl.Scheduler;

import androidx.work.Logger;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final Scheduler runnableScheduler;
    public final Clock clock;
    public final HashMap runnables;

    public DelayedWorkTracker(Scheduler callbackDispatcher, Clock authenticationRepositoryImpl) {
        this.runnableScheduler = callbackDispatcher;
        this.clock = authenticationRepositoryImpl;
        this.runnables = new HashMap<>();
    }
}
