/*
 * Contract for launching an update flow from prepared options and for asynchronously fetching the
 * app's update info as a Task.
 */
package app.data.customer;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
    boolean startUpdateFlow(AppUpdateOptions appUpdateOptions, ActivityResultLauncher activityResultLauncher, com.google.android.play.core.appupdate.AppUpdateOptions dispatchConfig);

    Task requestAppUpdateInfo();
}
