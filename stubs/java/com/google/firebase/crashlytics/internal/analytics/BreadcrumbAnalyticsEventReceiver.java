/* Stand-in for the Firebase SDK (not served by the registry): the members the app's merged Crashlytics code calls. */
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

/** Turns Analytics events into breadcrumbs for the registered handler. */
public final class BreadcrumbAnalyticsEventReceiver implements AnalyticsEventReceiver {
    private BreadcrumbHandler handler;

    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(String name, Bundle params) {
        if (handler != null) handler.handleBreadcrumb("$A$:" + name);
    }
}
