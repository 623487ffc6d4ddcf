package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** App flag source under a borrowed name: b supplies the flag holder (every flag 0 by default). */
public final class p4_2 {
    public static final Supplier<o4_2> b = () -> new o4_2() {
        public long c() { return 0; }
        public long g() { return 0; }
        public long m() { return 0; }
        public long n() { return 0; }
        public long y() { return 0; }
        public long I() { return 0; }
        public long L() { return 0; }
        public long P() { return 0; }
        public long Q() { return 0; }
        public long X() { return 0; }
    };
}
