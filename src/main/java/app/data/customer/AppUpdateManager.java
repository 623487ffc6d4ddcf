package app.data.customer;

import androidx.activity.result.ActivityResultLauncher;

import tasks.PendingResult;

/**
 * Starts an update flow and requests update info asynchronously.
 */
public interface AppUpdateManager {
    boolean startUpdateFlow(AppUpdateOptions appUpdateOptions, ActivityResultLauncher activityResultLauncher, DiagnosticsClickListener dispatchConfig);

    PendingResult requestAppUpdateInfo();
}
