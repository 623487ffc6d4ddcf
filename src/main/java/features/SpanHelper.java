package features;

import Y6.T_2;

import android.text.Spanned;

import com.google.android.gms.internal.measurement.H5_2;
import com.google.android.gms.internal.measurement.K5_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;

public final class SpanHelper implements T_2 {

    /**
     * A static counter shared by every instance.
     */
    public static int counter;
    public final int type;

    public SpanHelper(int type) {
        this.type = type;
    }

    // True when the text holds at least one span of the given type
    public static final boolean hasSpansOfType(Spanned spanned, Class<?> clazz) {
        // nextSpanTransition returns the limit when no span of clazz starts inside the text, so
        // only a shorter result means a span exists.
        return spanned.nextSpanTransition(-1, spanned.length(), clazz) != spanned.length();
    }

    // Turns a completion state back into a result, wrapping an exceptional completion as a failure
    public static final Object recoverResult(Object obj) {
        // Any other value passes through unchanged as a success.
        return obj instanceof kotlinx.coroutines.CompletedExceptionally ? kotlin.ResultKt.createFailure(((kotlinx.coroutines.CompletedExceptionally) obj).cause) : obj;
    }

    // Reads the measurement flag selected by [type]
    @Override
    public Object zza() {
        switch (type) {
            case 2:
                return (int) ((o4_2) p4_2.b.get()).X();
            default:
                return ((K5_2) H5_2.b.get()).j();
        }
    }
}
