/* Stand-in for the Firebase SDK (not served by the registry): the members the app's merged Crashlytics code calls. */
package com.google.firebase.crashlytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

/** Routes Analytics events to the breadcrumb receiver and, for the Crashlytics origin, to its receiver. */
public final class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public AnalyticsEventReceiver breadcrumbEventReceiver;
    public AnalyticsEventReceiver crashlyticsOriginEventReceiver;

    public void setBreadcrumbEventReceiver(AnalyticsEventReceiver receiver) { breadcrumbEventReceiver = receiver; }
    public void setCrashlyticsOriginEventReceiver(AnalyticsEventReceiver receiver) { crashlyticsOriginEventReceiver = receiver; }

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        String name = extras == null ? null : extras.getString("name");
        if (name == null) return;
        AnalyticsEventReceiver receiver = "clx".equals(extras.getString("_o")) ? crashlyticsOriginEventReceiver : breadcrumbEventReceiver;
        if (receiver != null) receiver.onEvent(name, extras.getBundle("params"));
    }
}
