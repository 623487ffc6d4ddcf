/*
 * Holds the outcome of an update check: the update type, one pending intent for each flow kind,
 * and a launched flag that lets a flow start at most once per instance.
 */
package app.data.customer;

import android.app.PendingIntent;

import java.util.HashMap;

public final class AppUpdateOptions {
    public final PendingIntent flexibleIntent;
    public final PendingIntent immediateIntent;
    /**
     * Set by PlayAppUpdateManager.startUpdateFlow when it launches a flow; a later call with the
     * same options then returns false.
     */
    public boolean launched;
    public final int updateType;

    public AppUpdateOptions(int updateType, long primaryValue, long secondaryValue, PendingIntent pendingIntent, PendingIntent pendingIntent2, PendingIntent thirdIntent, PendingIntent fourthIntent, HashMap hashMap) {
        this.launched = false;
        this.updateType = updateType;
        this.flexibleIntent = pendingIntent;
        this.immediateIntent = pendingIntent2;
    }

    // Type 0 selects the immediate intent, type 1 the flexible one.
    public final PendingIntent getPendingIntent(com.google.android.play.core.appupdate.AppUpdateOptions dispatchConfig) {
        if (dispatchConfig.appUpdateType() == 0) {
            PendingIntent pendingIntent = this.immediateIntent;
            if (pendingIntent == null) {
                return null;
            }
            return pendingIntent;
        }
        // Any type other than 0 or 1, or a missing flexible intent, falls through to null.
        if (dispatchConfig.appUpdateType() == 1 && this.flexibleIntent != null) {
            return this.flexibleIntent;
        }
        return null;
    }
}
