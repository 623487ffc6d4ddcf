package app;

import android.content.Context;

import platform.AppDetails;

/** The recorded app's details (its package as app id). */
public final class AppInfo {
    public final Object appDetails;

    public AppInfo(Context context) {
        this.appDetails = new AppDetails(context.getPackageName());
    }
}
