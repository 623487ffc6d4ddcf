/*
 * A Play Core task with two modes, chosen by the constructor. Mode 0 carries an AppUpdateService
 * and a package name; mode 1 carries a ServiceConnector and a wrapped mode-0 task.
 * PlayAppUpdateManager posts a mode-1 task to the connector's handler. When that task runs, it
 * registers the request's ResultSource and submits the mode-0 task, which calls requestUpdateInfo
 * on the bound service with an InstallCallback. manager and payload are untyped, and their real
 * types follow taskType.
 */
package app.data.customer;

import playcore.AlertConsumer;
import playcore.PlayCoreLogger;
import playcore.PlayCoreTask;
import playcore.ServiceConnector;

import android.os.RemoteException;
import android.util.Log;

import tasks.ResultSource;

public final class UpdateTask extends PlayCoreTask {
    public final int taskType;
    public final Object manager;
    public final Object payload;
    public final ResultSource taskCompletionSource;

    public UpdateTask(AppUpdateService appUpdateService, ResultSource resultSource, String str, ResultSource completionSource) {
        super(resultSource);
        this.taskType = 0;
        this.manager = appUpdateService;
        this.payload = str;
        this.taskCompletionSource = completionSource;
    }

    public UpdateTask(ServiceConnector serviceConnector, ResultSource resultSource, ResultSource completionSource, UpdateTask updateTask) {
        super(resultSource);
        this.taskType = 1;
        this.manager = serviceConnector;
        this.payload = updateTask;
        this.taskCompletionSource = completionSource;
    }

    // Type 0 asks the service for update info; otherwise the wrapped task is queued on the connection.
    @Override // playcore.PlayCoreTask
    public final void execute() {
        switch (this.taskType) {
            case 0:
                ResultSource resultSource = this.taskCompletionSource;
                AppUpdateService appUpdateService = (AppUpdateService) this.manager;
                String str = (String) this.payload;
                try {
                    // connector.service is used without a null check. A RemoteException from this
                    // binder call fails the ResultSource with a wrapped RuntimeException instead
                    // of propagating.
                    appUpdateService.connector.service.requestUpdateInfo(appUpdateService.packageName, AppUpdateService.buildRequest(appUpdateService, str), new InstallCallback(appUpdateService, resultSource, str));
                    return;
                } catch (RemoteException exception) {
                    PlayCoreLogger logger = AppUpdateService.LOG;
                    Object[] objArr = {str};
                    logger.getClass();
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "requestUpdateInfo(%s)", objArr), exception);
                    }
                    resultSource.fail(new RuntimeException(exception));
                    return;
                }
            default:
                // Holding the connector lock keeps the registration, the counter bump and the
                // submit together against other code that takes the same lock.
                synchronized (((ServiceConnector) this.manager).lock) {
                    ServiceConnector serviceConnector = (ServiceConnector) this.manager;
                    ResultSource completionSource = this.taskCompletionSource;
                    serviceConnector.pendingTasks.add(completionSource);
                    completionSource.result.addCompletionListener(new AlertConsumer(serviceConnector, completionSource));
                    // getAndIncrement returns the old count, so the first task sees 0 and logs
                    // nothing, while each later one logs that a connection already exists.
                    if (((ServiceConnector) this.manager).connectionCount.getAndIncrement() > 0) {
                        ((ServiceConnector) this.manager).logger.log("Already connected to the service.");
                    }
                    ServiceConnector.submit((ServiceConnector) this.manager, (UpdateTask) this.payload);
                }
        }
    }
}
