/*
 * Success mapper applied to a resent messenger reply. A bundle that still contains the
 * "google.messenger" key becomes a null result, and any other bundle, including null, is passed
 * through unchanged.
 */
package app.messaging;

import android.os.Bundle;

import app.tasks.ResultTask;
import app.tasks.ResultTasks;
import app.tasks.SuccessMapper;

public final class BundleResultMapper implements SuccessMapper {
    public static final BundleResultMapper INSTANCE = new BundleResultMapper();

    @Override
    public final ResultTask apply(Object obj) {
        Bundle bundle = (Bundle) obj;
        int requestCount = CallbackDispatcher.requestCount;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return ResultTasks.forResult(null);
        }
        return ResultTasks.forResult(bundle);
    }
}
