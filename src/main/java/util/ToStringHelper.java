package util;

/** Ends a data class's toString: appends the last value and the closing character. */
public final class ToStringHelper {
    public static String appendClosing(StringBuilder sb, Object value, char closing) {
        sb.append(value);
        sb.append(closing);
        return sb.toString();
    }

    public static String appendClosing(StringBuilder sb, boolean value, char closing) {
        return appendClosing(sb, (Object) value, closing);
    }

    public static String appendClosing(StringBuilder sb, long value, char closing) {
        return appendClosing(sb, (Object) value, closing);
    }

    public static String appendClosing(StringBuilder sb, float value, char closing) {
        return appendClosing(sb, (Object) value, closing);
    }

    public static String appendClosing(StringBuilder sb, int value, char closing) {
        return appendClosing(sb, (Object) value, closing);
    }
}
