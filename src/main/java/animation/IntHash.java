/*
 * Adds the boolean's hash (1231 or 1237) to hash, then multiplies by prime.
 */
package animation;

public final class IntHash {
    public static int INT_HASH(int hash, int prime, boolean value) {
        return (prime * (hash + Boolean.hashCode(value)));
    }
}
