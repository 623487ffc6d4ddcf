package hashing;

/**
 * Hash step shared by generated hashCode methods.
 */
public final class HashCodes {
    /**
     * Adds the value's hash to the running hash and scales the sum, e.g. hash 62 and multiplier
     * 31 give (value.hashCode() + 62) * 31.
     */
    public static int combine(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
