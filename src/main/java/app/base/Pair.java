/*
 * Holds two untyped values in final fields that the constructor sets.
 */
package app.base;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
