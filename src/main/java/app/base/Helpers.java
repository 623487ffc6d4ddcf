/*
 * Two small helpers: one stores two int values in a map under two string keys, and the other
 * appends four values to a StringBuilder in argument order.
 */
package app.base;

import java.util.HashMap;

public final class Helpers {
    public static void putIntPairs(int fromIndex, HashMap map, String intKey, int toIndex, String cacheKey) {
        map.put(intKey, fromIndex);
        map.put(cacheKey, toIndex);
    }

    public static void appendAll(StringBuilder builder, int savedIndex, String param, String jsPattern, String opt) {
        builder.append(savedIndex);
        builder.append(param);
        builder.append(jsPattern);
        builder.append(opt);
    }
}
