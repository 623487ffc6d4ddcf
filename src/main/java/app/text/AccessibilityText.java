package app.text;

/** Joins pieces of an accessibility label. */
public final class AccessibilityText {

    private AccessibilityText() {
    }

    public static String concat(String text, String suffix) {
        return text + suffix;
    }

    public static String appendText(String text, String suffix) {
        return text + suffix;
    }

    public static StringBuilder builder(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }
}
