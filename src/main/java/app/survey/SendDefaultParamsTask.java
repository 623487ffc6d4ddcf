/*
 * Runnable that sends default event parameters, as a Bundle plus EventService params, over the
 * measurement service connection. A missing connection or a RemoteException is logged and the
 * parameters are dropped; nothing is retried.
 */
package app.survey;

import android.os.Bundle;
import android.os.RemoteException;

public final class SendDefaultParamsTask implements Runnable {
    public final EventService params;
    public final Bundle bundle;
    public final EventMeasurement measurement;

    public SendDefaultParamsTask(EventMeasurement eventMeasurement, EventService eventService, Bundle bundle2) {
        this.params = eventService;
        this.bundle = bundle2;
        this.measurement = eventMeasurement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventService params2 = this.params;
        EventMeasurement eventMeasurement = this.measurement;
        // Reading the field once keeps the null check and the remote call on one connection
        // object.
        ServiceConnection serviceConnection = eventMeasurement.service;
        if (serviceConnection == null) {
            eventMeasurement.logger().error.log("Failed to send default event parameters to service");
            return;
        }
        try {
            serviceConnection.setDefaultEventParameters(params2, bundle);
        } catch (RemoteException e) {
            eventMeasurement.logger().error.log("Failed to send default event parameters to service", e);
        }
    }
}
