/*
 * Static map from long ids to integers plus a shared counter, with a method that drops one id's
 * entry.
 */
package app.events;

import java.util.LinkedHashMap;

public final class ProxyRegistry {
    public static final ProxyRegistry INSTANCE = new ProxyRegistry();

        public static final LinkedHashMap<Long, Integer> entries = new LinkedHashMap<>();

        public static int counter;

    /** Drops the pending upload of this screen. */
    public final void removeEntry(long id) {
        entries.remove(id);
    }
}
