/*
 * Adds the long's hash (both halves XORed) to hash, then multiplies by prime.
 */
package animation;

public final class LongHash {
    public static int LONG_HASH(int hash, int prime, long value) {
        return (prime * (hash + Long.hashCode(value)));
    }
}
