/*
 * Shares one static, insertion-ordered map and one instance process-wide.
 */
package app.crashreport;

import java.util.LinkedHashMap;

public final class ScreenStateRegistry {
    public static final LinkedHashMap entries = new LinkedHashMap();
    public static final ScreenStateRegistry instance = new ScreenStateRegistry();
}
