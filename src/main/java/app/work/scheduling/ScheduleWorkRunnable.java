/*
 * When run, logs the work spec's id under the tracker's tag and passes that single WorkSpec to the
 * tracker's scheduler.
 */
package app.work.scheduling;

import androidx.work.impl.model.WorkSpec;

import androidx.work.Logger;

public final class ScheduleWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public ScheduleWorkRunnable(DelayedWorkTracker delayedWorkTracker, WorkSpec workSpec) {
        this.tracker = delayedWorkTracker;
        this.workSpec = workSpec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Logger.get().debug(DelayedWorkTracker.TAG, "Scheduling work " + this.workSpec.id);
        // The spec is wrapped in a one-element array because schedule takes a varargs of specs.
        this.tracker.runnableScheduler.schedule(new WorkSpec[]{this.workSpec});
    }
}
