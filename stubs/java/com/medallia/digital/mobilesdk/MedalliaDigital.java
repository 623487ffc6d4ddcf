// Stand-in for the Medallia Digital Mobile SDK (not served by the registry): init reports success through the
// callback, custom parameters are kept, showForm reports the form as shown once init has run.
package com.medallia.digital.mobilesdk;

import android.app.Application;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MedalliaDigital {
    public static final Map<String, Object> customParameters = new LinkedHashMap<>();
    public static String apiToken;
    public static String lastFormId;

    private MedalliaDigital() {
    }

    public static void init(Application application, String token, MDResultCallback callback) {
        apiToken = token;
        if (callback != null) callback.onSuccess();
    }

    public static void setCustomParameter(String name, Object value) {
        customParameters.put(name, value);
    }

    public static void setCustomParameters(Map<String, ?> parameters) {
        customParameters.putAll(parameters);
    }

    public static void showForm(String formId, MDResultCallback callback) {
        if (apiToken == null) {
            if (callback != null) callback.onError(new MDExternalError("SDK not initialized"));
            return;
        }
        lastFormId = formId;
        if (callback != null) callback.onSuccess();
    }
}
