package app.survey;

import app.animation.CancellationBehavior;
import androidx.compose.animation.core.InfiniteTransition;
import app.animation.TransitionData;
import app.animation.TransitionParams;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.core.AnimationSpec;
import app.binding.LogUtils;
import analytics.Analytics;
import app.network.api.ServiceHelper;
import app.runtime.ComposeState;
import androidx.compose.runtime.Composer;
import app.runtime.EffectStarter;
import app.runtime.MutationPolicies;
import app.state.StateUtils;
import kotlin.time.DurationUnit;
import app.utils.DurationScale;

import android.content.Context;
import android.provider.Settings;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.medallia.digital.mobilesdk.MDExternalError;
import com.medallia.digital.mobilesdk.MDResultCallback;

import java.util.concurrent.TimeUnit;

public class SurveyHelper implements ValueSupplier, MDResultCallback {
    /**
     * Returns a transition that is remembered across recompositions and started by an effect.
     * Every startGroup here has a matching endGroup, and the groups must stay balanced for the
     * composer.
     */
    public static final InfiniteTransition rememberLoopingAnimation(AnimationSpec animationSpec, int i, Composer composer, int i2) {
        composer.startReplaceableGroup(683659508);
        // Bit 64 of the flags marks the iterations argument as defaulted, so it is replaced by 1.
        if ((i2 & 64) != 0) {
            i = 1;
        }
        CancellationBehavior behavior = CancellationBehavior.Immediately;
        // Zero or negative iteration counts are rejected before anything is remembered.
        if (i <= 0) {
            throw new IllegalArgumentException(ServiceHelper.formatLabel("Iterations must be a positive number (", i, ").").toString());
        }
        if (Float.isInfinite(1.0f) || Float.isNaN(1.0f)) {
            throw new IllegalArgumentException(("Speed must be a finite number. It is " + 1.0f + '.').toString());
        }
        composer.startReplaceableGroup(2024497114);
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The transition is created only on first composition; later passes get the same instance
        // back.
        if (rememberedValue == empty) {
            rememberedValue = new TransitionData();
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        InfiniteTransition infiniteTransition = (InfiniteTransition) rememberedValue;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue2 = composer.rememberedValue();
        // The running flag starts as true and is kept across recompositions. With structural
        // equality, writing an equal value does not trigger recomposition.
        if (rememberedValue2 == empty) {
            rememberedValue2 = StateUtils.createMutableState(Boolean.TRUE, MutationPolicies.STRUCTURAL_EQUALITY);
            composer.updateRememberedValue(rememberedValue2);
        }
        composer.endReplaceableGroup();
        ComposeState composeState = (ComposeState) rememberedValue2;
        composer.startReplaceableGroup(-180606834);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b_4);
        // Reading the field makes sure DurationScale's static state is initialized.
        ThreadLocal threadLocal = DurationScale.threadLocal;
        // The system animator duration scale is read with 1 as the default, then inverted. A scale
        // of 2 gives a speed of 0.5.
        float animationScale = 1.0f / Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f);
        composer.endReplaceableGroup();
        // The key array restarts the effect when the spec, the speed or the iteration count
        // changes.
        EffectStarter.launchEffect(new Object[]{animationSpec, Boolean.TRUE, null, Float.valueOf(animationScale), Integer.valueOf(i)}, new TransitionParams(true, true, infiniteTransition, animationSpec, i, false, animationScale, null, behavior, false, composeState, null), composer);
        composer.endReplaceableGroup();
        return infiniteTransition;
    }

    /**
     * Converts through whichever direction gives a whole factor of one unit. Seconds to
     * milliseconds gives 1000, so the result is 1000*d. Milliseconds to seconds truncates to 0, so
     * the code divides d by 1000 instead.
     */
    public static final double convertDuration(double d, DurationUnit durationUnit, DurationUnit durationUnit2) {
        Intrinsics.checkNotNullParameter(durationUnit2, "targetUnit");
        TimeUnit timeUnit = durationUnit2.timeUnit;
        TimeUnit timeUnit2 = durationUnit.timeUnit;
        long convert = timeUnit.convert(1L, timeUnit2);
        return convert > 0 ? convert * d : d / timeUnit2.convert(1L, timeUnit);
    }

    /**
     * TimeUnit.convert truncates toward zero and clamps at Long.MIN_VALUE or Long.MAX_VALUE when
     * the result overflows.
     */
    public static final long convertDurationLong(long j, DurationUnit durationUnit, DurationUnit durationUnit2) {
        Intrinsics.checkNotNullParameter(durationUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(durationUnit2, "targetUnit");
        return durationUnit2.timeUnit.convert(j, durationUnit.timeUnit);
    }

    public static final float cbrt(float f) {
        // This builds a rough estimate from the float's bit pattern. The next two lines refine it
        // with Newton steps, x - (x - f/x²)/3.
        float intBitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 0x1ffffffffL) / 3) + 709952852);
        float f2 = intBitsToFloat - ((intBitsToFloat - (f / (intBitsToFloat * intBitsToFloat))) * 0.33333334f);
        return f2 - ((f2 - (f / (f2 * f2))) * 0.33333334f);
    }

    /**
     * Returns f when f3 is 0 and f2 when f3 is 1. f3 values outside that range extrapolate.
     */
    public static final float lerp(float f, float f2, float f3) {
        return f2 * f3 + (1 - f3) * f;
    }

    /**
     * The step is rounded before i is added back. For example, f=0.5, i=0, i2=3 gives round(1.5),
     * which is 2.
     */
    public static final int lerpRounded(float f, int i, int i2) {
        return (int) Math.round((double) (i2 - i) * f) + i;
    }

    @Override
    public void onError(MDExternalError error) {
        StringBuilder sb = new StringBuilder("Outage tracker survey error: ");
        // A null error is logged as the text "null".
        sb.append(error != null ? error.getMessage() : null);
        Analytics.instance.logError(sb.toString(), new Object[0]);
    }

    @Override
    public void onSuccess() {
        LogUtils.logMessage("Outage tracker survey shown");
    }

    @Override
    public Object getVersion() {
        return Integer.valueOf((int) ((o4_2) p4_2.b.get()).c());
    }
}
