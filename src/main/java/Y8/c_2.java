package Y8;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/** A log record that EventLogCodec reads from and writes to JSON (obfuscated library type, members as its callers name them). */
public interface c_2 {
    /** Reads the record's fields from the object. */
    void b(JSONObject json) throws JSONException;

    /** Writes the record's fields into the open object. */
    void d(JSONStringer json) throws JSONException;
}
