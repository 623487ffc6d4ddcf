package com.google.android.gms.internal.measurement;

/** App result holder (the name is borrowed): a is the value, b the error; a() tells success. */
public final class B_2 {
    public final Object a;
    public final Object b;
    /** a and b under the names the callers of the app's ApiResponse use. */
    public final Object data;
    public final Object error;

    public B_2(Object a, Object b) {
        this.a = a;
        this.b = b;
        this.data = a;
        this.error = b;
    }

    public boolean isSuccessful() {
        return this.b == null;
    }

    public boolean a() {
        return this.b == null;
    }
}
