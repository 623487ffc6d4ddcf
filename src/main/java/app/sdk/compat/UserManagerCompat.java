/*
 * Asks the system UserManager whether the calling user is currently unlocked.
 */
package app.sdk.compat;

import android.content.Context;
import android.os.UserManager;

public final class UserManagerCompat {
    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
