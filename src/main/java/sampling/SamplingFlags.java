/*
 * Supplies an integer flag value from the shared FlagProvider and combines a SamplingRate with a
 * flag bit into a result code from 0 to 3.
 */
package sampling;

import com.google.android.gms.internal.measurement.FlagProvider;
import com.google.android.gms.internal.measurement.FlagsHolder;

import style.FlagUtils;
import style.SamplingRate;
import survey.ValueSource;
import app.session3.Sampling;

public final class SamplingFlags implements ValueSource {

    public static final SamplingFlags INSTANCE = new SamplingFlags();
    public static Sampling config;

    @Override
    public Object getValue() {
        // The cast narrows the provider's long to int, keeping only its low 32 bits.
        return Integer.valueOf((int) ((FlagProvider) FlagsHolder.lazyProvider.get()).getAsLong());
    }

    public static final boolean areEqual(int i1, int i2) {
        if (i1 == i2) {
            return true;
        }
        return false;
    }

    public static final int decide(SamplingRate samplingRate, int i) {
        // The code is the sum of 1 when the rate is at least DEFAULT and 2 when FlagUtils.isSet(i,
        // 1) holds: both give 3, the rate alone 1, the flag alone 2, neither 0.
        boolean z2 = samplingRate.compareTo(SamplingRate.DEFAULT) >= 0;
        boolean isSet = FlagUtils.isSet(i, 1);
        if (isSet && z2) {
            return 3;
        }
        if (z2) {
            return 1;
        }
        return isSet ? 2 : 0;
    }
}
