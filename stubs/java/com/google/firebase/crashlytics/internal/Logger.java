/* Stand-in for the Firebase SDK (not served by the registry): the members the app's merged Crashlytics code calls. */
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    private static final Logger DEFAULT = new Logger();

    public static Logger getLogger() {
        return DEFAULT;
    }

    public void d(String text) { Log.d("FirebaseCrashlytics", text); }
    public void w(String text) { Log.w("FirebaseCrashlytics", text); }
    public void e(String text, Throwable throwable) { Log.e("FirebaseCrashlytics", text, throwable); }
}
