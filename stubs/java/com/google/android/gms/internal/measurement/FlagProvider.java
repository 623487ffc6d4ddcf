// Stand-in for a Play services measurement flag (not served): one flag's value, read as a long or as an object.
package com.google.android.gms.internal.measurement;

public final class FlagProvider {
    private volatile long value;
    private volatile Object result;

    public long getAsLong() { return value; }

    public Object getResult() { return result; }

    public void set(long value, Object result) { this.value = value; this.result = result; }
}
