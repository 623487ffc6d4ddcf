/*
 * Holds an account id and a property id together with a random 34-character identifier that is
 * made once, at construction. Equality, hashing and the string form use only the two ids, so the
 * identifier never takes part in comparison or printing.
 */
package app.session3;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.UUID;

public final class Customer {

    public final long accountId;

    public final long propertyId;

    /**
     * The UUID text has 36 characters. Removing its four dashes leaves 32, and adding the first
     * two characters again gives 34. Each instance draws a fresh UUID.
     */
    public final String generatedId;

    public Customer(long accountId, long propertyId) {
        this.accountId = accountId;
        this.propertyId = propertyId;
        // Upper-case UUID without dashes, followed by its own first two characters
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "randomUUID().toString()");
        String withoutDashes = kotlin.text.StringsKt.replace(string, "-", "", false);
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String upperCase = withoutDashes.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
        String prefix = upperCase.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(prefix, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        this.generatedId = Intrinsics.stringPlus(upperCase, prefix);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Customer)) {
            return false;
        }
        Customer customer = (Customer) obj;
        // generatedId is left out, so two customers built with the same ids compare equal even
        // though their generated ids are drawn independently.
        return this.accountId == customer.accountId && this.propertyId == customer.propertyId;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the accountId hash plus the propertyId hash, which matches the two
        // fields that equals compares.
        return Long.hashCode(this.propertyId) + (Long.hashCode(this.accountId) * 31);
    }

    @Override
    public final String toString() {
        return "Customer(accountId=" + this.accountId + ", propertyId=" + this.propertyId + ')';
    }
}
