/*
 * Holds resumption state for the suspending save call, storing the resumed result and re-entering
 * save with this continuation.
 */
package app.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import app.session3.Sampling;

@DebugMetadata(c = "com.zenratro.core.ext.SamplingExtKt", f = "SamplingExt.kt", l = 17, m = "save")
public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Sampling sampling;

    public SaveContinuation(Continuation continuation) {
        super(continuation);
    }

    /**
     * Throwing null raises a NullPointerException, so this constructor can never produce an
     * instance.
     */
    public SaveContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return SamplingExt.save(null, 0L, null, this);
    }
}
