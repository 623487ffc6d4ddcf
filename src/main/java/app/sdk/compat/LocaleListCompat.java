/*
 * Wraps a platform LocaleList so callers can build one from a comma-separated tag string and
 * compare lists by value. forLanguageTags splits the string, parses each tag through LocaleHelper
 * and wraps the resulting list. A null or empty string returns the shared EMPTY instance. equals,
 * hashCode and toString all defer to the wrapped list. LocaleHelper also decides whether two
 * locales match by language and script.
 */
package app.sdk.compat;

import android.os.LocaleList;

import java.util.Locale;

import android.icu.util.ULocale;

public final class LocaleListCompat {
    /**
     * Built once from an empty LocaleList and returned for every null or empty input, so callers
     * may receive the same instance many times.
     */
    public static final LocaleListCompat EMPTY;
    public final LocaleListPlatformWrapper wrapper;

    static {
        LocaleList list = Api24Impl.newLocaleList();
        EMPTY = new LocaleListCompat(new LocaleListPlatformWrapper(list));
    }

    public LocaleListCompat(LocaleListPlatformWrapper formats) {
        this.wrapper = formats;
    }

    public static LocaleListCompat forLanguageTags(String list) {
        if (list != null && !list.isEmpty()) {
            // A limit of -1 keeps empty pieces, so "en,,fr" gives three tags. Repeated tags such
            // as "en,en" make the LocaleList constructor throw.
            String[] tags = list.split(",", -1);
            int length = tags.length;
            Locale[] locales = new Locale[length];
            for (int i = 0; i < length; i++) {
                locales[i] = LocaleHelper.forLanguageTag(tags[i]);
            }
            LocaleList localeList = Api24Impl.newLocaleList(locales);
            return new LocaleListCompat(new LocaleListPlatformWrapper(localeList));
        }
        return EMPTY;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LocaleListCompat) {
            // Only another LocaleListCompat can be equal. The check goes through the wrappers,
            // which compare the underlying platform lists.
            return this.wrapper.equals(((LocaleListCompat) other).wrapper);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same list that equals compares, so equal instances hash alike.
        return this.wrapper.list.hashCode();
    }

    @Override
    public final String toString() {
        return this.wrapper.list.toString();
    }

    public static final class Api24Impl {
        public static LocaleList newLocaleList(Locale... formats) {
            return new LocaleList(formats);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    public static final class LocaleHelper {
        // Pseudo-locales that never match another locale of the same language.
        public static final Locale[] SPECIAL_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        public static Locale forLanguageTag(String tag) {
            return Locale.forLanguageTag(tag);
        }

        /**
         * Identical locales match at once. Otherwise the languages must agree, neither locale may
         * be a pseudo-locale, and the likely scripts must agree. For example, en-US and en-GB both
         * expand to Latn and match, while zh-TW (Hant) and zh-CN (Hans) do not.
         */
        public static boolean matchesLanguageAndScript(Locale supported, Locale desired) {
            boolean equals = supported.equals(desired);
            boolean result = true;
            if (equals) {
                return true;
            }
            if (!supported.getLanguage().equals(desired.getLanguage())) {
                return false;
            }
            Locale[] specialLocales = SPECIAL_LOCALES;
            for (Locale special : specialLocales) {
                if (special.equals(supported)) {
                    return false;
                }
            }
            for (Locale special : specialLocales) {
                if (special.equals(desired)) {
                    return false;
                }
            }
            String script = ULocale.addLikelySubtags(ULocale.forLocale(supported)).getScript();
            // The script is empty only when ICU finds no likely script. In that case a supported
            // locale without a country matches any desired country, and one with a country needs
            // the same country.
            if (script.isEmpty()) {
                // Without a script, fall back to comparing countries.
                String country = supported.getCountry();
                return !country.isEmpty() && !country.equals(desired.getCountry()) ? false : result;
            }
            return script.equals(ULocale.addLikelySubtags(ULocale.forLocale(desired)).getScript());
        }
    }
}
