package app.data.customer;

import launcher.ResultLauncher;

import tasks.PendingResult;

/**
 * Starts an update flow and requests update info asynchronously.
 */
public interface AppUpdateManager {
    boolean startUpdateFlow(AppUpdateOptions appUpdateOptions, ResultLauncher activityResultLauncher, DiagnosticsClickListener dispatchConfig);

    PendingResult requestAppUpdateInfo();
}
