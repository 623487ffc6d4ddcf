/*
 * Holds static duration conversions, a fast float cube root and linear interpolation. It also
 * carries the survey SDK result callbacks, which log failure or success, and a flag supplier.
 */
package app.survey;

import kotlin.jvm.internal.Intrinsics;
import app.binding.LogUtils;
import analytics.Analytics;
import app.network.api.ServiceHelper;
import app.state.StateUtils;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import android.content.Context;
import android.provider.Settings;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.medallia.digital.mobilesdk.MDExternalError;
import com.medallia.digital.mobilesdk.MDResultCallback;

import java.util.concurrent.TimeUnit;

/**
 * The survey SDK's init callback, a measurement flag supplier and duration and interpolation helpers.
 * (R8 merged Compose's remembered infinite transition into this class; left out, as Compose's own
 * is built.)
 */
public class SurveyHelper implements MeasurementSupplier, MDResultCallback {
    public static final double convertDuration(double d, DurationUnit durationUnit, DurationUnit durationUnit2) {
        Intrinsics.checkNotNullParameter(durationUnit2, "targetUnit");
        TimeUnit timeUnit = DurationUnitKt.toTimeUnit(durationUnit2);
        TimeUnit timeUnit2 = DurationUnitKt.toTimeUnit(durationUnit);
        // How many target units one source unit makes; zero when the target unit is larger.
        // Seconds to milliseconds gives 1000, so 2.5 becomes 2500. Milliseconds to seconds gives
        // 0, so the result is d divided by 1000.
        long convert = timeUnit.convert(1L, timeUnit2);
        return convert > 0 ? convert * d : d / timeUnit2.convert(1L, timeUnit);
    }

    public static final long convertDurationLong(long j, DurationUnit durationUnit, DurationUnit durationUnit2) {
        Intrinsics.checkNotNullParameter(durationUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(durationUnit2, "targetUnit");
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow.
        return DurationUnitKt.toTimeUnit(durationUnit2).convert(j, DurationUnitKt.toTimeUnit(durationUnit));
    }

    public static final float cbrt(float f) {
        // An initial estimate is built from the float's raw bits and then refined by two Newton
        // steps, x - (x - f/x²)/3.
        float intBitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 0x1ffffffffL) / 3) + 709952852);
        float f2 = intBitsToFloat - ((intBitsToFloat - (f / (intBitsToFloat * intBitsToFloat))) * 0.33333334f);
        return f2 - ((f2 - (f / (f2 * f2))) * 0.33333334f);
    }

    public static final float lerp(float f, float f2, float f3) {
        // An f3 of 0 yields f and an f3 of 1 yields f2; lerp(10, 20, 0.25) = 5 + 7.5 = 12.5.
        return f2 * f3 + (1 - f3) * f;
    }

    public static final int lerpRounded(float f, int i, int i2) {
        // The offset is rounded before it is added: lerpRounded(0.5, 0, 3) rounds 1.5 to 2.
        return (int) Math.round((double) (i2 - i) * f) + i;
    }

    @Override
    public void onError(MDExternalError error) {
        StringBuilder sb = new StringBuilder("Outage tracker survey error: ");
        // A null error appends the text null.
        sb.append(error != null ? error.getMessage() : null);
        Analytics.instance.logError(sb.toString(), new Object[0]);
    }

    @Override
    public void onSuccess() {
        LogUtils.logMessage("Outage tracker survey shown");
    }

    @Override
    public Object zza() {
        return Integer.valueOf((int) ((o4_2) p4_2.b.get()).c());
    }
}
