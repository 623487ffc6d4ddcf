// Stand-in for a Play services measurement (not served) builder of named values: d() copies it, e(name, value) sets one.
package com.google.android.gms.internal.measurement;

import java.util.LinkedHashMap;
import java.util.Map;

public class M1_2 {
    public final Map<String, p_2> values = new LinkedHashMap<>();

    public M1_2 d() {
        M1_2 copy = new M1_2();
        copy.values.putAll(values);
        return copy;
    }

    public void e(String name, p_2 value) {
        values.put(name, value);
    }
}
