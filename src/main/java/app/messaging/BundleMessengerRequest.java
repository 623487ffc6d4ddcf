/*
 * Messenger request whose response handler unwraps the nested "data" bundle and delivers it. It
 * never delivers null.
 */
package app.messaging;

import android.os.Bundle;

public final class BundleMessengerRequest extends MessengerRequest {
    public BundleMessengerRequest(int i, int i2, Bundle bundle) {
        super(i, i2, bundle);
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        Bundle result;
        Bundle data = bundle.getBundle("data");
        if (data != null) {
            result = data;
        } else {
            // A response without a "data" entry delivers the shared empty bundle instead of null.
            result = Bundle.EMPTY;
        }
        deliver(result);
    }

    @Override
    public final boolean isTerminal() {
        return false;
    }
}
