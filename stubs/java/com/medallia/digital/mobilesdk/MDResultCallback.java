// Stand-in for the Medallia Digital Mobile SDK (not served by the registry): result callback.
package com.medallia.digital.mobilesdk;

public interface MDResultCallback {
    void onSuccess();

    void onError(MDExternalError error);
}
