package com.google.android.gms.internal.measurement;

/** App flag holder under a borrowed name: i() gives the flag's value. */
public interface A4_2 {
    Object i();
}
