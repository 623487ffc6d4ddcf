/*
 * Receives both lifecycle and transition callbacks. Once added as an observer to a Lifecycle, the
 * androidx lifecycle runtime calls whichever method's @OnLifecycleEvent value matches each create,
 * start, resume, pause, stop or destroy event. As a BaseTransitionListener it also gets
 * onTransitionEnd when a transition it is attached to finishes.
 */
package observers;

import android.transition.Transition;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import transitions.BaseTransitionListener;

public final class LifecycleWatcher extends BaseTransitionListener implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        throw null;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        throw null;
    }
}
