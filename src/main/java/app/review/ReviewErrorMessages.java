/*
 * Static lookup tables for the in-app review error codes -1, -2 and -100. Each code maps to a
 * readable message and to its constant name, and both maps are filled once when the class loads.
 */
package app.review;

import java.util.HashMap;

public final class ReviewErrorMessages {
    /**
     * Both maps are raw and keyed by boxed Integer, so a lookup needs an Integer key; for example,
     * a Long -1 finds nothing.
     */
    public static final HashMap errorMessages;
    public static final HashMap errorCodes;

    static {
        HashMap<Object, Object> messages = new HashMap<>();
        errorMessages = messages;
        errorCodes = new HashMap<>();
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        messages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        errorCodes.put(-1, "PLAY_STORE_NOT_FOUND");
        errorCodes.put(-2, "INVALID_REQUEST");
        errorCodes.put(-100, "INTERNAL_ERROR");
    }
}
