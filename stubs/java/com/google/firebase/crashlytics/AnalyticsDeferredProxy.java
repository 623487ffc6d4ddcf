/* Stand-in for the Firebase SDK (not served by the registry): the members the app's merged Crashlytics code calls. */
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

import java.util.ArrayList;
import java.util.List;

/** Holds the breadcrumb handlers until Analytics is available, then the receiver and logger wired to it. */
public final class AnalyticsDeferredProxy {
    public final List<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();
    public volatile BreadcrumbAnalyticsEventReceiver breadcrumbSource;
    public volatile AnalyticsEventLogger analyticsEventLogger;
}
