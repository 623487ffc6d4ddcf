/*
 * Wraps Compose runtime factories so Java code can create derived and mutable snapshot state,
 * remember state across recompositions, and turn snapshot reads into a Flow. It also builds an
 * OkHttp request body with the text/plain media type.
 */
package app.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Compose state helpers used from Java (mutable and derived state, snapshot flows) and a plain-text
 * request body. The measurement and Compose-internal members R8 had merged into this class are left
 * to their libraries.
 */
public final class StateUtils {
    public final int kind;

    public StateUtils(int i) {
        this.kind = i;
    }

    public static int clamp(int i, int i2, int i3) {
        // Bounds i to the range i2 to i3, checking the low bound first. For example, clamp(15, 0,
        // 10) gives 10 and clamp(-3, 0, 10) gives 0. When i2 exceeds i3, a value below i2 still
        // gets i2: clamp(5, 8, 3) gives 8.
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    public static final State createStateProducer(Function0 function0) {
        return SnapshotStateKt.derivedStateOf(function0);
    }

    public static final MutableState createMutableState(Object obj, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(obj, policy);
    }

    public static final MutableState rememberState(Object obj, Composer composer) {
        Object remembered = composer.rememberedValue();
        // The first composition finds the empty sentinel and stores a new state that uses
        // structural equality; later compositions reuse that same object.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = createMutableState(obj, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        // The value is written on every call, so the state always holds the latest argument; under
        // structural equality, writing an equal value does not count as a change.
        state.setValue(obj);
        return state;
    }

    public static final Flow createStateFlow(Function0 function0) {
        return SnapshotStateKt.snapshotFlow(function0);
    }

    public static final RequestBody toPlainTextBody(String str) {
        return RequestBody.create(str, MediaType.parse("text/plain"));
    }
}
