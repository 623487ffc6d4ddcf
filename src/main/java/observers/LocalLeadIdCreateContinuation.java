package observers;

/**
 * Saved state for one suspended LocalLeadId.create call.
 */
@N9.e_2(c = "com.zenratro.core.observers.LocalLeadId", f = "LocalLeadId.kt", l = {13, 17}, m = "create")
public final class LocalLeadIdCreateContinuation extends N9.c_2 {

    public Object saved;

    public Object result;

    public int label;

    public final LocalLeadId outer;

    public LocalLeadIdCreateContinuation(LocalLeadId localLeadId, N9.c_2 completion) {
        super(completion);
        this.outer = localLeadId;
    }

    // Stores the resumed value and re-enters create with this same object.
    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.outer.create(this);
    }
}
