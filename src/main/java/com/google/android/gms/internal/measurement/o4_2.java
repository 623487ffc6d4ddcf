package com.google.android.gms.internal.measurement;

/** App flag holder under a borrowed name: each method gives one numeric flag. */
public interface o4_2 {
    long c();
    long g();
    long m();
    long n();
    long y();
    long I();
    long L();
    long P();
    long Q();
    long X();
}
