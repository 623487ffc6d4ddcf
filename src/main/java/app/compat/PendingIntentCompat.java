/*
 * Works out once, when the class loads, which PendingIntent mutability flag callers should OR into
 * their flags: FLAG_MUTABLE on newer platforms, otherwise 0.
 */
package app.compat;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentCompat {
    // 33554432 on API 31+ (or an S-and-later preview on API 30), otherwise 0.
    public static final int mutableFlag;

    static {
        int sdk = Build.VERSION.SDK_INT;
        int flag = 0;
        if (sdk >= 31) {
            flag = PendingIntent.FLAG_MUTABLE;
        } else if (sdk >= 30) {
            String codename = Build.VERSION.CODENAME;
            // On API 30 only a single-letter codename from S through Z gets the flag; any other
            // codename, including a longer one, keeps 0.
            if (codename.length() == 1 && codename.charAt(0) >= 'S' && codename.charAt(0) <= 'Z') {
                flag = PendingIntent.FLAG_MUTABLE;
            }
        }
        mutableFlag = flag;
    }
}
