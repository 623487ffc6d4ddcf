/*
 * Forwards activity lifecycle events to listener queues held statically in ActivityRegistry.
 * Creation and resumption also replace ActivityRegistry.currentActivity with a weak reference, so
 * the registry points at the latest created or resumed activity without keeping it alive. Pause
 * and destroy only notify their listeners, while start, stop and state saving do nothing beyond
 * null checks. Listeners receive no activity argument.
 */
package com.zenratro.common.internal.logic.providers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.provider.ActivityRegistry;
import app.provider.CreateListener;
import app.provider.DestroyListener;
import app.provider.PauseListener;
import app.provider.ResumeListener;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ConcurrentLinkedQueue<CreateListener> createListeners = ActivityRegistry.createListeners;
        // Set before notifying, so the current activity is already updated when create listeners
        // run.
        ActivityRegistry.currentActivity = new WeakReference<>(activity);
        for (CreateListener listener : ActivityRegistry.createListeners) {
            listener.onCreate();
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Destroy does not clear currentActivity; the weak reference still lets the destroyed
        // activity be collected.
        for (DestroyListener listener : ActivityRegistry.destroyListeners) {
            listener.onDestroy();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        for (PauseListener listener : ActivityRegistry.pauseListeners) {
            listener.onPause();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ConcurrentLinkedQueue<CreateListener> createListeners = ActivityRegistry.createListeners;
        ActivityRegistry.currentActivity = new WeakReference<>(activity);
        // Iterating a ConcurrentLinkedQueue does not throw if listeners are added or removed
        // meanwhile, though this pass may or may not see such changes.
        for (ResumeListener listener : ActivityRegistry.resumeListeners) {
            listener.onResume();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
