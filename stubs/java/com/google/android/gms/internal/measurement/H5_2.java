// Stand-in for a Play services measurement flag holder (not served): b supplies the flag, read from FlagsHolder's provider.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class H5_2 {
    public static final Supplier<K5_2> b = () -> () -> FlagsHolder.lazyProvider.get().getAsLong();

    private H5_2() {}
}
