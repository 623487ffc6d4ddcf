package app.util;

/** One step of a data class's hashCode: adds a field's hash, then multiplies by the prime. */
public final class StringHash {
    public static int combine(String value, int hash, int prime) {
        return (hash + (value == null ? 0 : value.hashCode())) * prime;
    }

    public static int combine(java.util.List<?> value, int hash, int prime) {
        return (hash + value.hashCode()) * prime;
    }

    public static int combine(int value, int hash, int prime) {
        return (hash + Integer.hashCode(value)) * prime;
    }
}
