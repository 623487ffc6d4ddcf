package util;

/** String helpers the generated code calls. */
public final class StringUtils {
    public static String concat(String first, Object second) {
        return first + second;
    }
}
