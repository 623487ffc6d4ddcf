package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** App flag source under a borrowed name: b supplies the flag holder (off by default). */
public final class x4_2 {
    public static final Supplier<A4_2> b = () -> () -> Boolean.FALSE;
}
