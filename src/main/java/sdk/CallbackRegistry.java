package sdk;

import java.util.LinkedHashMap;

/** The window callbacks the SDK replaced, by screen id, to give back when the screen pauses. */
public final class CallbackRegistry {
    public static final LinkedHashMap callbacks = new LinkedHashMap();

    private CallbackRegistry() {
    }
}
