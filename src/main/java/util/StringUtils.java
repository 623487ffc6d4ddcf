package util;

/** String helpers the generated code calls. */
public final class StringUtils {
    public static String concat(String first, Object second) {
        return first + second;
    }

    /** The address lines, one a line. */
    public static String joinLines(java.util.List<String> lines) {
        return String.join("\n", lines);
    }
}
