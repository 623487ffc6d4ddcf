package com.google.android.gms.internal.measurement;

/** App result holder (the name is borrowed): a is the value, b the error; a() tells success. */
public final class B_2 {
    public final Object a;
    public final Object b;

    public B_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    public boolean a() {
        return this.b == null;
    }
}
