package app.ui.text;

/**
 * Starts a StringBuilder with two pieces of text, for callers that go on appending.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return concat(first, second);
    }

    public static StringBuilder builderOf(String first, String second) {
        return concat(first, second);
    }
}
