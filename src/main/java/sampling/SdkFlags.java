/*
 * Supplies the FlagProvider's result as a value source, and keeps a shared SamplingResult that
 * starts with all three flags set to true.
 */
package sampling;

import com.google.android.gms.internal.measurement.FlagProvider;
import com.google.android.gms.internal.measurement.FlagsHolder;

import survey.ValueSource;
import app.session3.SamplingResult;

public final class SdkFlags implements ValueSource {

    public static final SdkFlags INSTANCE = new SdkFlags();
    public static SamplingResult flags = new SamplingResult(true, true, true);

    @Override
    public Object getValue() {
        return ((FlagProvider) FlagsHolder.lazyProvider.get()).getResult();
    }

    /**
     * Plain int equality, true only when both values match.
     */
    public static final boolean areEqual(int i1, int i2) {
        if (i1 == i2) {
            return true;
        }
        return false;
    }
}
