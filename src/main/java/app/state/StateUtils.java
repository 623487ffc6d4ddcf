package app.state;

import L9.EmptyCoroutineContext;

import Pb.A_2;
import Pb.MediaType;
import Pb.z_2;

import U9.Function0;
import U9.Function2;

import V9.Intrinsics;

import W.Composer;
import W.DerivedSnapshotState;
import W.DerivedStateObserver;
import W.MutableState;
import W.Q_2;
import W.SnapshotMutationPolicy;
import W.SnapshotThreadLocal;
import W.StructuralEqualityPolicy;
import W.g1_2;
import W.i1_2;
import W.k1_2;
import W.l1_2;
import W.u0_2;

import Y6.T_2;

import com.google.android.gms.internal.measurement.W4_2;
import com.google.android.gms.internal.measurement.Z4_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;

import java.util.regex.Pattern;

import rb.U_2;
import rb.V_2;

/**
 * Shared helper whose single instance behaviour depends on kind; only kind 2 selects a different
 * value in zza, every other value takes the default branch.
 */
public final class StateUtils implements T_2 {
    public final int kind;

    public StateUtils(int i) {
        this.kind = i;
    }

    /**
     * Returns i limited to the range i2 to i3, for example clamp(15, 0, 10) gives 10 and clamp(-3,
     * 0, 10) gives 0; if i2 exceeds i3 the lower bound wins for small values.
     */
    public static int clamp(int i, int i2, int i3) {
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    /**
     * Remembers three slots in a fixed order, so the call order must not change between
     * recompositions or remembered values would be read from the wrong slot.
     */
    public static final MutableState rememberFlowState(U_2 flow, Composer composer) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // The current flow value seeds the state so the first frame shows data before the
        // collector runs.
        Object value = flow.a.getValue();
        boolean changed = composer.changed(context) | composer.changed(flow);
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.Empty;
        if (changed || remembered == empty) {
            remembered = new k1_2(context, flow, null);
            composer.updateRememberedValue(remembered);
        }
        Function2 function2 = (Function2) remembered;
        Object remembered2 = composer.rememberedValue();
        // The state is created once and kept across recompositions even when the flow changes;
        // only the collector is rebuilt.
        if (remembered2 == empty) {
            remembered2 = createMutableState(value, StructuralEqualityPolicy.INSTANCE);
            composer.updateRememberedValue(remembered2);
        }
        MutableState state = (MutableState) remembered2;
        // A new producer block restarts the collector that writes into the same state.
        boolean changed2 = composer.changed(function2);
        Object remembered3 = composer.rememberedValue();
        if (changed2 || remembered3 == empty) {
            remembered3 = new i1_2(function2, state, null);
            composer.updateRememberedValue(remembered3);
        }
        Q_2.e(flow, context, (Function2) remembered3, composer);
        return state;
    }

    @Override
    public final Object zza() {
        switch (this.kind) {
            case 2:
                return (int) ((o4_2) p4_2.b.get()).L();
            default:
                return ((Z4_2) W4_2.b.get()).h();
        }
    }

    /**
     * Lazily creates one observer vector per thread and caches it, so later calls on that thread
     * reuse the same instance.
     */
    public static final Y.MutableVector obtainSharedPool() {
        SnapshotThreadLocal<Y.MutableVector<DerivedStateObserver>> threadLocal = g1_2.derivedStateObservers;
        Y.MutableVector<DerivedStateObserver> vector = threadLocal.get();
        if (vector == null) {
            vector = new Y.MutableVector<>(new DerivedStateObserver[0]);
            threadLocal.set(vector);
        }
        return vector;
    }

    public static final DerivedSnapshotState createStateProducer(Function0 function0) {
        SnapshotThreadLocal<e0.IntRef> threadLocal = g1_2.calculationBlockNestedLevel;
        return new DerivedSnapshotState<>(function0, null);
    }

    public static final u0_2 createMutableState(Object obj, SnapshotMutationPolicy policy) {
        int marker = W.a_2.b;
        return new u0_2<>(obj, policy);
    }

    /**
     * Unlike a plain remembered state, the value is overwritten with obj on every call, so it
     * always reflects the latest argument.
     */
    public static final MutableState rememberState(Object obj, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.Empty) {
            remembered = createMutableState(obj, StructuralEqualityPolicy.INSTANCE);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        state.setValue(obj);
        return state;
    }

    public static final V_2 createStateFlow(Function0 function0) {
        l1_2 producerBlock = new l1_2(function0, null);
        return new V_2<>(producerBlock);
    }

    /**
     * Wraps the string as a request body with the text/plain media type.
     */
    public static final z_2 toPlainTextBody(String str) {
        Intrinsics.g("<this>", str);
        Pattern pattern = MediaType.d;
        return A_2.a_2.a(str, MediaType.Companion.b("text/plain"));
    }
}
