/*
 * Thin accessors for a Configuration's locales. setLocales unwraps a LocaleListCompat down to the
 * platform LocaleList it holds.
 */
package app.sdk.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class ConfigurationCompat {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void setLocales(Configuration configuration, LocaleListCompat locales) {
        configuration.setLocales(locales.wrapper.list);
    }
}
