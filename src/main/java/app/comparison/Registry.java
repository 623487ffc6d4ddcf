/*
 * Holds one shared AccountPickerBinding3, created when the interface initializes, and declares a
 * predicate over pairs of records.
 */
package app.comparison;

import records.Record;

public interface Registry {
    AccountPickerBinding3 shared = createShared();

    static AccountPickerBinding3 createShared() {
        Kernel.instance.getClass();
        return Kernel.Holder.value;
    }

    interface PairMatcher {
        boolean matches(Record first, Record second);
    }
}
