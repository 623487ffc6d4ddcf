/* Stand-in for the Firebase SDK (not served by the registry): the members the app's merged Crashlytics code calls. */
package com.google.firebase.crashlytics.internal;

/** The NDK crash reporter; the JVM build has none. */
public interface CrashlyticsNativeComponent {
}
