package util;

import java.util.Map;

import kotlinx.coroutines.Job;

public final class Utils {
    private Utils() {
    }

    /** Cancels the job kept under the key, if it still runs, and forgets it. */
    public static void cancelActiveJob(Map jobs, long key) {
        Job job = (Job) jobs.remove(key);
        if (job != null && job.isActive()) {
            job.cancel(null);
        }
    }
}
