package app.util;

import app.service.StringResolver;

/** Small StringBuilder helpers used by the bindings' text and accessibility labels. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder wrap(StringBuilder builder) {
        return builder;
    }

    public static String build(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendString(StringResolver resolver, int resId, Object[] args, StringBuilder builder) {
        return builder.append(resolver.getString(resId, args)).toString();
    }
}
