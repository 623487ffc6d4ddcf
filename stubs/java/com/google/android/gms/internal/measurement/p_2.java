// Stand-in for a Play services measurement (not served) value held by an M1_2 builder.
package com.google.android.gms.internal.measurement;

public class p_2 {
}
