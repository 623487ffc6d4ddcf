/*
 * Static helpers that join a prefix, an int and a suffix into a label, and post a callback result
 * onto a Handler.
 */
package app.network.api;

import android.os.Handler;

import app.service.CallbackDispatch;
import app.service.ResponseCallback;
import app.service.ApiResponse;

public final class ServiceHelper {

    /**
     * Returns the builder rather than a String so callers can keep appending; formatLabel does the
     * same but returns the finished string, e.g. ("v", 3, "x") gives "v3x".
     */
    public static StringBuilder buildLabel(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static String formatLabel(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    public static void postResult(ResponseCallback responseCallback, ApiResponse result, Handler handler) {
        // The callback runs later on the Handler's thread, not the caller's.
        handler.post(new CallbackDispatch(responseCallback, result));
    }
}
