package app.sampling;

/**
 * The sampling flags of the session info, kept as int codes (ordinal + 1; 0 is none): flag n has the value n - 1,
 * the number the collector sends for it.
 */
public final class SamplingFlags {
    public static final int COUNT = 5;

    public static int value(int code) {
        if (code == 0) throw new NullPointerException("sampling flag is null");
        return code - 1;
    }

    public static String label(int code) {
        return code == 0 ? "null" : "FLAG_" + (code - 1);
    }
}
