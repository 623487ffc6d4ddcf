/*
 * Holds the SDK component and two flag sources, and decides through isSamplingAllowed whether a
 * sampling mode permits a given flags value.
 */
package sampling;

import kotlin.jvm.internal.Intrinsics;
import app.di.AppComponent.AppComponentImpl;
import modes.SamplingMode;

import kotlin.NoWhenBranchMatchedException;

public final class SamplingController {

    public final AppComponentImpl coreSdk;
    public final SamplingFlags samplingDataSource;
    public final SdkFlags samplingResultDataSource;

    public SamplingController(AppComponentImpl coreSdk, SamplingFlags samplingDataSource, SdkFlags samplingResultDataSource) {
        Intrinsics.checkNotNullParameter(coreSdk, "coreSdk");
        Intrinsics.checkNotNullParameter(samplingDataSource, "samplingDataSource");
        Intrinsics.checkNotNullParameter(samplingResultDataSource, "samplingResultDataSource");

        this.coreSdk = coreSdk;
        this.samplingDataSource = samplingDataSource;
        this.samplingResultDataSource = samplingResultDataSource;
    }

    /**
     * SamplingMode.ordinalOf maps mode to a case. Case 0 allows flags 0, 1 and 3, cases 1 and 2
     * also allow 4, and case 3 allows nothing. Any other case throws NoWhenBranchMatchedException.
     * For example, flags 4 is refused in case 0 but allowed in case 1.
     */
    public static boolean isSamplingAllowed(int mode, int flags) {
        int mode2 = SamplingMode.ordinalOf(mode);
        if (mode2 == 0) {
            if (flags == 0 || flags == 1 || flags == 3) {
                return true;
            }
        } else if (mode2 == 1 || mode2 == 2) {
            if (flags == 0 || flags == 1 || flags == 3 || flags == 4) {
                return true;
            }
        } else if (mode2 != 3) {
            throw new NoWhenBranchMatchedException();
        }
        return false;
    }
}
