/*
 * Holds the suspended state of LocalLeadId.create: label records the resume point, result the
 * value delivered on resumption, and saved one further value kept across suspension. invokeSuspend
 * passes this same object back into create.
 */
package observers;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zenratro.core.observers.LocalLeadId", f = "LocalLeadId.kt", l = {13, 17}, m = "create")
public final class LocalLeadIdCreateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object saved;

    public Object result;

    public int label;

    public final LocalLeadId outer;

    public LocalLeadIdCreateContinuation(LocalLeadId localLeadId, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = localLeadId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.outer.create(this);
    }
}
