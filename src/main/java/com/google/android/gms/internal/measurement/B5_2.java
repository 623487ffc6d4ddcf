package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** App flag source under a borrowed name: b supplies the flag holder (off by default). */
public final class B5_2 {
    public static final Supplier<E5_2> b = () -> () -> Boolean.FALSE;
}
