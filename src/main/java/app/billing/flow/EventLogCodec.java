/*
 * Plays one of two roles, depending on the constructor used. With no argument it decodes JSON logs
 * through a map keyed by type name; with a callback it forwards responses to that callback. Each
 * method casts delegate to the type its matching constructor stored, so calling the other role's
 * method throws ClassCastException.
 */
package app.billing.flow;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import app.service.ResponseCallback;
import app.service.ApiResponse;

public final class EventLogCodec implements ResponseCallback {
    // Holds either the map of log factories or the wrapped callback, depending on the constructor.
    public final Object delegate;

    public EventLogCodec() {
        this.delegate = new HashMap();
    }

    public final Y8.c_2 parseLog(String json, String type) throws JSONException {
        JSONObject jSONObject = new JSONObject(json);
        // A non-null type argument overrides the type in the JSON; otherwise the object must have
        // a string type field, or JSONException is thrown.
        if (type == null) {
            type = jSONObject.getString("type");
        }
        Z8.d_2 factory = (Z8.d_2) ((HashMap) this.delegate).get(type);
        if (factory == null) {
            throw new JSONException("Unknown log type: " + type);
        }
        Y8.c_2 log = factory.a();
        log.b(jSONObject);
        return log;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse response) {
        ((AutoPayModifyResultCallback) this.delegate).onResult(response);
    }

    public EventLogCodec(AutoPayModifyResultCallback autoPayModifyResultCallback) {
        this.delegate = autoPayModifyResultCallback;
    }

    public static String toJson(Y8.c_2 log) throws JSONException {
        JSONStringer jSONStringer = new JSONStringer();
        // The object and endObject calls wrap whatever log.d writes, so the result is a single
        // JSON object.
        jSONStringer.object();
        log.d(jSONStringer);
        jSONStringer.endObject();
        return jSONStringer.toString();
    }
}
