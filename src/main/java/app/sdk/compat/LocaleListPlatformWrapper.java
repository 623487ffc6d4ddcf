/*
 * Holds a platform LocaleList and exposes it through LocaleListInterface, taking equality, hash
 * and text from that list.
 */
package app.sdk.compat;

import android.os.LocaleList;

public final class LocaleListPlatformWrapper implements LocaleListInterface {
    public final LocaleList list;

    public LocaleListPlatformWrapper(LocaleList formats) {
        this.list = formats;
    }

    @Override
    public final Object getWrapped() {
        return this.list;
    }

    @Override
    public final boolean equals(Object other) {
        // A null or non-interface argument is never equal.
        if (!(other instanceof LocaleListInterface)) {
            return false;
        }
        // Compares against the other side's wrapped object, so two different wrapper instances
        // holding equal lists are equal.
        Object wrapped = ((LocaleListInterface) other).getWrapped();
        return this.list.equals(wrapped);
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return this.list.toString();
    }
}
