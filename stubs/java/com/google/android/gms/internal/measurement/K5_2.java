// Stand-in for a Play services measurement flag type (not served): one flag, read with g().
package com.google.android.gms.internal.measurement;

public interface K5_2 {
    long g();
}
