package app.service;

/** Looks up string resources; resolve, getFormattedString, format and formatString are getString; get is getStringByName. */
public interface StringResolver {
    String getString(int resId, Object... formatArgs);

    String getStringByName(String resName, Object... formatArgs);

    default String get(String resName, Object... formatArgs) {
        return getStringByName(resName, formatArgs);
    }

    String getQuantityString(int resId, int quantity, Object... formatArgs);

    default String resolve(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    default String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    default String resolveFormatted(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    default String format(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    default String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}
