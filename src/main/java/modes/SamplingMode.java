package modes;

/**
 * The sampling methods of the session info, kept as int codes (ordinal + 1; 0 is none). The collector names a method
 * by its number ("0" to "3").
 */
public enum SamplingMode {
    METHOD_0, METHOD_1, METHOD_2, METHOD_3;

    public static int ordinalOf(int code) {
        if (code == 0) throw new NullPointerException("sampling method is null");
        return code - 1;
    }

    public static String label(int code) {
        return code == 0 ? "null" : values()[code - 1].name();
    }
}
