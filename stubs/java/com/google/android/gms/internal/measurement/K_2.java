// Stand-in for a Play services measurement (not served) interface: a step that adds a value to a named-value builder.
package com.google.android.gms.internal.measurement;

public interface K_2 {
    M1_2 a(p_2 value);
}
