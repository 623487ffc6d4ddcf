package app.analytics;

import java.util.LinkedHashMap;

/** Custom-dimension values sent with an analytics event, keyed by dimension index. */
public final class TrackerParams extends LinkedHashMap<Integer, String> {
}
