package observers;

/**
 * Saved state for one suspended call of InitializeGlobalListeners.invoke; outer is the object that
 * call runs on.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zenratro.core.observers.InitializeGlobalListeners", f = "InitializeGlobalListeners.kt", l = {24, 26, 31}, m = "invoke")
public final class InitializeGlobalListenersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public GlobalListenersInitializer self;

    public Object result;

    public int label;

    public final GlobalListenersInitializer outer;

    public InitializeGlobalListenersContinuation(GlobalListenersInitializer initializeGlobalListeners, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = initializeGlobalListeners;
    }

    // Stores the resumed value and re-enters initialize with this same object instead of a new one.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.outer.initialize(this);
    }
}
