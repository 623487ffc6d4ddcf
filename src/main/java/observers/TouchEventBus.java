package observers;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** The touches on the shown screen's window (FeatureTouch's window callback), for ActivityLifecycleListener to store. */
public final class TouchEventBus {
    public static final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    private TouchEventBus() {
    }
}
