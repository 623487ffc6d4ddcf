package accessibility;

/**
 * Builds spoken descriptions by appending a suffix to a text.
 */
public final class AccessibilityText {
    private AccessibilityText() {
    }

    public static String appendText(String text, String suffix) {
        return text + suffix;
    }
}
