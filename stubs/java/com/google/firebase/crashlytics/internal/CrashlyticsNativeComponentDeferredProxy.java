/* Stand-in for the Firebase SDK (not served by the registry): the members the app's merged Crashlytics code calls. */
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the native component once its deferred provider delivers it. */
public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>(null);
}
