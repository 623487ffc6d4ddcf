package app.registry;

import java.util.Collections;
import java.util.List;

/** The registered two-argument observers (BillLoadCallback.register adds one); the list is replaced, never changed in place, under LOCK. */
public final class CallbackRegistry {
    public static final Object LOCK = new Object();
    public static List<Object> callbacks = Collections.emptyList();

    private CallbackRegistry() {}
}
