package com.google.android.gms.internal.measurement;

/** App flag holder under a borrowed name: g() gives the flag's value. */
public interface E5_2 {
    Object g();
}
