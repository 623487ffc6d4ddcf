package app.text;

import app.service.StringResolver;

/** Appends a resolved string (or plain parts) to a builder and returns the builder's text. */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String appendString(StringResolver resolver, int resId, Object[] args, StringBuilder builder) {
        return builder.append(resolver.getString(resId, args)).toString();
    }

    public static String appendFormatted(StringResolver resolver, int resId, Object[] args, StringBuilder builder) {
        return appendString(resolver, resId, args, builder);
    }

    public static String appendResolved(StringResolver resolver, int resId, Object[] args, StringBuilder builder) {
        return appendString(resolver, resId, args, builder);
    }

    public static String formatWithResolver(StringResolver resolver, int resId, Object[] args, StringBuilder builder) {
        return appendString(resolver, resId, args, builder);
    }

    public static String format(StringResolver resolver, int resId, Object[] args, StringBuilder builder) {
        return appendString(resolver, resId, args, builder);
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String separator, String second) {
        return first + separator + second;
    }
}
