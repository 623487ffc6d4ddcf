package observers;

/**
 * Saved state for one suspended call of InitializeGlobalListeners.invoke; outer is the object that
 * call runs on.
 */
@N9.e_2(c = "com.zenratro.core.observers.InitializeGlobalListeners", f = "InitializeGlobalListeners.kt", l = {24, 26, 31}, m = "invoke")
public final class InitializeGlobalListenersContinuation extends N9.c_2 {

    public InitializeGlobalListeners self;

    public Object result;

    public int label;

    public final InitializeGlobalListeners outer;

    public InitializeGlobalListenersContinuation(InitializeGlobalListeners initializeGlobalListeners, N9.c_2 completion) {
        super(completion);
        this.outer = initializeGlobalListeners;
    }

    // Stores the resumed value and re-enters invoke with this same object instead of a new one.
    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.outer.invoke(this);
    }
}
