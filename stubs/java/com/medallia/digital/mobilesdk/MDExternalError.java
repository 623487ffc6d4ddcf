// Stand-in for the Medallia Digital Mobile SDK (not served by the registry): error passed to MDResultCallback.
package com.medallia.digital.mobilesdk;

public class MDExternalError {
    private final String message;

    public MDExternalError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
