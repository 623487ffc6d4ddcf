/*
 * Logs each JavaScript evaluation result at debug level; a value that is not a String throws
 * ClassCastException.
 */
package usage;

import android.util.Log;
import android.webkit.ValueCallback;

public final class JsResultLogger implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        Log.d("Commercial Usage JS", (String) value);
    }
}
