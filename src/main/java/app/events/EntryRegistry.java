/*
 * Holds one static, insertion-ordered map shared process-wide, with no behavior of its own.
 */
package app.events;

import java.util.LinkedHashMap;

public final class EntryRegistry {
    public static final EntryRegistry INSTANCE = new EntryRegistry();

        public static final LinkedHashMap entries = new LinkedHashMap<>();
}
