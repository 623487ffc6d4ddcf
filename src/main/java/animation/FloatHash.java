/*
 * Adds the float's hash to hash, then multiplies by prime.
 */
package animation;

public final class FloatHash {
    public static int FLOAT_HASH(float value, int hash, int prime) {
        return (prime * (hash + Float.hashCode(value)));
    }
}
