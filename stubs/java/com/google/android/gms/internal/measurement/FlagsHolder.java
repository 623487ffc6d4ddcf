// Stand-in for Play services measurement's flag holder (not served): the flag provider, built on first use.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class FlagsHolder {
    public static final Supplier<FlagProvider> lazyProvider = new Supplier<FlagProvider>() {
        private FlagProvider provider;

        @Override
        public synchronized FlagProvider get() {
            if (provider == null) provider = new FlagProvider();
            return provider;
        }
    };

    private FlagsHolder() {}
}
