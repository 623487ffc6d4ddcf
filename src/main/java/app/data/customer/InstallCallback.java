/*
 * Binder callback handed to the update service's requestUpdateInfo call. It carries the
 * ResultSource created for that request and the AppUpdateService that issued it.
 */
package app.data.customer;

import playcore.BinderCallback;
import playcore.PlayCoreLogger;

import tasks.ResultSource;

public final class InstallCallback extends BinderCallback {
    public final ResultSource completer;
    public final PlayCoreLogger logger;
    public final AppUpdateService owner;
    public final AppUpdateService ownerRef;

    public InstallCallback(AppUpdateService appUpdateService, ResultSource resultSource, String str) {
        super();
        this.owner = appUpdateService;
        PlayCoreLogger playCoreLogger = new PlayCoreLogger("OnRequestInstallCallback");
        this.ownerRef = appUpdateService;
        // Binds this object to the callback interface descriptor, so queryLocalInterface with that
        // descriptor returns this object within the same process.
        attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
        this.logger = playCoreLogger;
        this.completer = resultSource;
    }
}
