/*
 * Wraps a Context to look up package and application info and to tell whether the current binder
 * caller is an instant app. The lookups pass straight through to the PackageManager, so a missing
 * package surfaces as NameNotFoundException. The instant-app check compares the caller's uid with
 * this process's uid before asking the platform.
 */
package app.packageinfo;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public final class PackageInfoProvider {

    public final Context context;

    public PackageInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * The flags come first here, although the PackageManager call takes them second.
     */
    public final PackageInfo getPackageInfoFor(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final ApplicationInfo getApplicationInfoFor(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.context;
        // A call from inside this process is judged by this app's own instant-app status.
        if (callingUid == myUid) {
            return InstantApps.isInstantApp(context);
        }
        // Per-uid lookup needs the Android O PackageManager API. On older releases, or when the
        // uid has no package name, a foreign caller is reported as not instant.
        if (PlatformVersion.isAtLeastO()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }
}
