/*
 * Tracks whether a lifecycle owner is started. It writes true on ON_START and false on ON_STOP
 * into the inForeground flag of the CallbackDispatcher it was given.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ForegroundObserver implements LifecycleEventObserver {

    public final CallbackDispatcher dispatcher;

    public ForegroundObserver(CallbackDispatcher onForegroundToggled) {
        this.dispatcher = onForegroundToggled;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(this.dispatcher, "this$0");
        // Every other event, such as ON_RESUME or ON_PAUSE, leaves the flag unchanged.
        if (event == Lifecycle.Event.ON_START) {
            this.dispatcher.inForeground = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.dispatcher.inForeground = false;
        }
    }
}
