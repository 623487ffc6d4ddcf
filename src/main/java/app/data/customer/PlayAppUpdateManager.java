/*
 * Runs the update manager on top of an AppUpdateService and the app Context. startUpdateFlow hands
 * the chosen pending intent to an ActivityResultLauncher and allows each options object one
 * launch. requestAppUpdateInfo fails at once with an InstallException when there is no service
 * connector. Otherwise it queues a request on the connector's handler and returns the pending
 * result of a fresh ResultSource shared with the queued tasks.
 */
package app.data.customer;

import playcore.PlayCoreLogger;
import playcore.ServiceConnector;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.install.InstallException;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import tasks.PendingResult;
import tasks.ResultSource;
import tasks.Results;

public final class PlayAppUpdateManager implements AppUpdateManager {
    public final AppUpdateService manager;
    public final Context context;

    public PlayAppUpdateManager(AppUpdateService appUpdateService, Context context) {
        new Handler(Looper.getMainLooper());
        this.manager = appUpdateService;
        this.context = context;
    }

    @Override // app.data.customer.AppUpdateManager
    public final boolean startUpdateFlow(AppUpdateOptions appUpdateOptions, ActivityResultLauncher activityResultLauncher, DiagnosticsClickListener dispatchConfig) {
        // Null arguments, or no intent for the requested type, return false without touching the
        // launched flag.
        if (appUpdateOptions != null && activityResultLauncher != null && appUpdateOptions.getPendingIntent(dispatchConfig) != null) {
            if (appUpdateOptions.launched) {
                return false;
            }
            PendingIntent pendingIntent = appUpdateOptions.getPendingIntent(dispatchConfig);
            // The flag is set before launching, so a second call with the same options returns
            // false even if this launch throws.
            appUpdateOptions.launched = true;
            IntentSender intentSender = pendingIntent.getIntentSender();
            Intrinsics.checkNotNull(intentSender, "intentSender");
            activityResultLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
            return true;
        }
        return false;
    }

    @Override // app.data.customer.AppUpdateManager
    public final PendingResult requestAppUpdateInfo() {
        String packageName = this.context.getPackageName();
        ServiceConnector connector = this.manager.connector;
        if (connector == null) {
            // Logs only when the PlayCore tag is loggable at level 6, Android's ERROR. It then
            // returns an already-failed result that carries the same code.
            Object[] objArr = {-9};
            PlayCoreLogger logger = AppUpdateService.LOG;
            logger.getClass();
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", objArr));
            }
            return Results.forException(new InstallException(-9));
        }
        AppUpdateService.LOG.log("requestUpdateInfo(%s)", packageName);
        ResultSource taskCompletionSource = new ResultSource();
        // The inner type-0 task makes the service call. The outer type-1 task registers the
        // ResultSource with the connector and submits the inner one, and posting it runs that work
        // on the handler's thread.
        UpdateTask requestTask = new UpdateTask(this.manager, taskCompletionSource, packageName, taskCompletionSource);
        connector.getHandler().post(new UpdateTask(connector, taskCompletionSource, taskCompletionSource, requestTask));
        return taskCompletionSource.result;
    }
}
