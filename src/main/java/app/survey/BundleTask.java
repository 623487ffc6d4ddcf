/*
 * Runnable that checks Google Play services availability before bundling measurement data for an
 * app id. If services are unavailable, it answers the callback with empty bytes. Otherwise it
 * queues a BundleRequestTask carrying the same request, app id and callback onto the measurement
 * service obtained through ServiceAccess.
 */
package app.survey;

import app.availability.ServicesAvailability;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class BundleTask implements Runnable {
    public final com.google.android.gms.internal.measurement.k0_2 callback;
    public final OutageTextAnalyticsHook request;
    public final String appId;
    public final AppMeasurementDynamiteService service;

    public BundleTask(AppMeasurementDynamiteService appMeasurementDynamiteService, com.google.android.gms.internal.measurement.k0_2 measurementCallback, OutageTextAnalyticsHook outageTextAnalyticsHook, String str) {
        this.callback = measurementCallback;
        this.request = outageTextAnalyticsHook;
        this.appId = str;
        this.service = appMeasurementDynamiteService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventMeasurement service2 = ServiceAccess.getService(service.g);
        int status = ServicesAvailability.instance.checkAvailability(((AppContext) service2.utils().app).context, 12451000);
        com.google.android.gms.internal.measurement.k0_2 callback2 = callback;
        // Any non-zero availability status counts as unavailable or out of date.
        if (status != 0) {
            service2.logger().warn.log("Not bundling data. Service unavailable or out of date");
            // An empty array is delivered so the callback still receives a reply when nothing is
            // bundled.
            service2.utils().deliverBytes(callback2, new byte[0]);
            return;
        }
        service2.queue(new BundleRequestTask(service2, request, appId, callback2));
    }
}
